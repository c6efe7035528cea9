/*
 * Handles player joins for the plugin, but its handler body is empty.
 */
package Listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {
	

		
		@EventHandler
		public void onJoin(PlayerJoinEvent e) {
		  
		}
		
}
