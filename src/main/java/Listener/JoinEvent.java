package Listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {
	

		
		/**
		 * Registered nowhere in onEnable, so this handler never runs.
		 */
		@EventHandler
		public void onJoin(PlayerJoinEvent e) {
		  
		}
		
}
