/*
 * Gives named arrows special effects on impact. When a player shoots a bow, the arrow stack's
 * display name is copied onto the projectile as its custom name. The hit and damage handlers then
 * compare that name with fixed strings to make the arrow explode or kill its target. The name is
 * the only link between the crafted item and the effect.
 */
package Listener;

import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;

public class ArrowHandler implements Listener{

	@EventHandler
	public void onArrowDamage(EntityDamageByEntityEvent e){
		if(e.getCause() == EntityDamageEvent.DamageCause.PROJECTILE){
			if(e.getDamager() instanceof Arrow){
				// ProjectileHitEvent comes first and removes the arrow it explodes.
				if("§4TnT Arrow".equals(e.getDamager().getCustomName()) && !e.getDamager().isDead()){		 
					// The explosion has power 2 and is centred on the struck entity, not on the
					// arrow.
					e.getEntity().getWorld().createExplosion(e.getEntity().getLocation(), 2F);
					e.getDamager().remove();
				}
				// Only entities that are Damageable can be killed this way. Setting their health
				// to 0 kills them whatever their armour or current health.
				if("§4Instant Kill Arrow".equals(e.getDamager().getCustomName()) && e.getEntity() instanceof Damageable){		 
					((Damageable) e.getEntity()).setHealth(0);
					e.getDamager().remove();
				}
			}
		}
	}
	
	@EventHandler
	public void onArrowHitBlock(ProjectileHitEvent e){
		// The type check comes first so the cast to Arrow cannot fail on other projectiles.
		if(e.getEntity().getType() == EntityType.ARROW){
			Arrow arrow = (Arrow) e.getEntity();
			// Covers TnT arrows that hit blocks or entities.
			if("§4TnT Arrow".equals(arrow.getCustomName())){		 
				arrow.getWorld().createExplosion(arrow.getLocation(), 2F);
				arrow.remove();
			}
		}
	}
	
	@EventHandler
	public void onArrowShoot(EntityShootBowEvent e){
		if(e.getEntity() instanceof Player){
			Player player = (Player) e.getEntity();
			// The first arrow stack in the inventory gives its name to the shot arrow
			for (ItemStack item : player.getInventory().getContents()) {
				if (item != null && item.getType() == Material.ARROW) {
					// A first arrow stack with no meta or no display name leaves the projectile
					// unnamed. The break still runs, so any named stacks later in the inventory
					// are ignored.
					if (item.hasItemMeta())
						if (item.getItemMeta().hasDisplayName())
							e.getProjectile().setCustomName(item.getItemMeta().getDisplayName());
					break;
				}
			}
		}
	}
	
	
}
