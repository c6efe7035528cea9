/*
 * Builds the crafting recipe in which one arrow surrounded by eight nether stars yields the named
 * instant kill arrow item.
 */
package Recipes;

import APIs.ItemCreator;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class InstantKill {

	public static ShapedRecipe returnIntantKillArrow() {
		// This display name must exactly equal the string ArrowHandler compares, because that name
		// decides the shot arrow's effect.
		ItemStack instantKillArrow = ItemCreator.createItemfromMaterial(Material.ARROW, 0, 4, "§4Instant Kill Arrow", new ArrayList<String>(Arrays.asList("Kills everyone!")), true);
		ShapedRecipe recipe = new ShapedRecipe(instantKillArrow); 
		recipe.shape("NNN","NAN", "NNN");
		recipe.setIngredient('A',Material.ARROW);
		recipe.setIngredient('N',Material.NETHER_STAR);
		return recipe;
	}
}
