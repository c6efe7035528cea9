/*
 * When the plugin is enabled, it stores its own instance, adds both arrow crafting recipes,
 * registers both listeners and broadcasts a message.
 */
package PelriRia;

import Listener.ArrowHandler;
import Listener.JoinEvent;

import Recipes.InstantKill;
import Recipes.TnTArrow;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
/**
 * Holds the running instance. It is set in onEnable and is null before that.
 */
public static Main plugin;
	
    @Override
	public void onEnable() {
		plugin = this;
		getServer().addRecipe(TnTArrow.returnTnTArrow());
		getServer().addRecipe(InstantKill.returnIntantKillArrow());
		getServer().getPluginManager().registerEvents(new ArrowHandler(), this);
		getServer().getPluginManager().registerEvents(new JoinEvent(), this);
		Bukkit.broadcastMessage("§4[PelriRia] enabled");
	}
}
