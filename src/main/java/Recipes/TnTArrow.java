/*
 * Builds a shaped crafting recipe where eight TNT surround one arrow and yield four glowing "TnT
 * Arrow" arrows with explode-on-impact lore.
 */
package Recipes;

import APIs.ItemCreator;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class TnTArrow {

	public static ShapedRecipe returnTnTArrow() {
		ItemStack tntArrow = ItemCreator.createItemfromMaterial(Material.ARROW, 0, 4, "§4TnT Arrow", new ArrayList<String>(Arrays.asList("Explodes on impact!")), true);
		ShapedRecipe recipe = new ShapedRecipe(tntArrow);
		// Each string is one row of the 3x3 grid, so the arrow sits in the centre and TNT fills
		// the ring.
		recipe.shape("TTT","TAT", "TTT");
		recipe.setIngredient('A',Material.ARROW);
		recipe.setIngredient('T',Material.TNT);
		return recipe;
	}
}
