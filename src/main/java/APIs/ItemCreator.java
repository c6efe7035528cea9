/*
 * Builds a ready-to-use ItemStack in one call from a material, legacy data value, stack size,
 * display name, lore and an optional glow.
 */
package APIs;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemCreator {

	public static ItemStack createItemfromMaterial(Material material, int subid, int amount, String displayName, ArrayList<String> lore, boolean glow) {
		ItemStack item = new ItemStack(material, amount, (short) subid);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayName);
		meta.setLore(lore);
		// Glow comes from a level-1 enchantment (the true argument ignores level limits) whose
		// tooltip line HIDE_ENCHANTS hides.
		if (glow) {
			meta.addEnchant(Enchantment.DURABILITY, 1, true);
			meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}
		item.setItemMeta(meta);
		return item;
	}
}
