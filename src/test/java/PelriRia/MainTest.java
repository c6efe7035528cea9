/*
 * Tests the plugin by running its real onEnable against a mocked server and plugin manager. The
 * recipes and the ArrowHandler it hands to those mocks are captured once before all tests, and
 * later tests inspect them or call the handler directly with built events. Arrows are mocks
 * identified by custom name, so what each test checks is the calls made on them: naming,
 * explosion, removal, and setting health.
 */
package PelriRia;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import Listener.ArrowHandler;
import Listener.JoinEvent;

import java.util.*;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemFactory;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.junit.*;
import org.mockito.ArgumentCaptor;

public class MainTest {

	static Server server = mock(Server.class);
	static PluginManager pluginManager = mock(PluginManager.class);
	/**
	 * CALLS_REAL_METHODS runs Main's real code while letting single methods such as getServer be
	 * stubbed.
	 */
	static Main plugin = mock(Main.class, CALLS_REAL_METHODS);
	static List<ShapedRecipe> recipes;
	static ArrowHandler handler;

	@BeforeClass
	public static void enable() {
		when(server.getLogger()).thenReturn(Logger.getLogger("server"));
		when(server.getItemFactory()).thenReturn(CraftItemFactory.instance());
		when(server.getPluginManager()).thenReturn(pluginManager);
		// doReturn is needed here because when(plugin.getServer()) would run the real method while
		// stubbing.
		doReturn(server).when(plugin).getServer();
		// The static server must be set before onEnable, since building item meta goes through
		// Bukkit's item factory.
		Bukkit.setServer(server);
		plugin.onEnable();
		ArgumentCaptor<ShapedRecipe> added = ArgumentCaptor.forClass(ShapedRecipe.class);
		// All added recipes are kept in call order; later tests expect index 0 to be the TnT
		// recipe and index 1 the Instant Kill one.
		verify(server, atLeastOnce()).addRecipe(added.capture());
		recipes = added.getAllValues();
		ArgumentCaptor<ArrowHandler> registered = ArgumentCaptor.forClass(ArrowHandler.class);
		verify(pluginManager).registerEvents(registered.capture(), eq(plugin));
		handler = registered.getValue();
	}

	@Test
	public void enablingAddsBothRecipesRegistersListenersAndBroadcasts() {
		assertEquals(2, recipes.size());
		verify(pluginManager).registerEvents(isA(JoinEvent.class), eq(plugin));
		verify(server).broadcastMessage("§4[PelriRia] enabled");
	}

	@Test
	public void recipesMakeFourGlowingNamedArrows() {
		checkRecipe(recipes.get(0), 'T', Material.TNT, "§4TnT Arrow", "Explodes on impact!");
		checkRecipe(recipes.get(1), 'N', Material.NETHER_STAR, "§4Instant Kill Arrow", "Kills everyone!");
	}

	static void checkRecipe(ShapedRecipe recipe, char ring, Material ringMaterial, String name, String lore) {
		// For ring 'T' the expected shape is "TTT", "TAT", "TTT".
		String row = "" + ring + ring + ring;
		assertArrayEquals(new String[] {row, ring + "A" + ring, row}, recipe.getShape());
		assertEquals(Material.ARROW, recipe.getIngredientMap().get('A').getType());
		assertEquals(ringMaterial, recipe.getIngredientMap().get(ring).getType());
		ItemStack result = recipe.getResult();
		assertEquals(Material.ARROW, result.getType());
		assertEquals(4, result.getAmount());
		// Durability 0 corresponds to the subid 0 passed when the item was created.
		assertEquals(0, result.getDurability());
		ItemMeta meta = result.getItemMeta();
		assertEquals(name, meta.getDisplayName());
		assertEquals(Arrays.asList(lore), meta.getLore());
		assertEquals(1, meta.getEnchantLevel(Enchantment.DURABILITY));
		assertTrue(meta.hasItemFlag(ItemFlag.HIDE_ENCHANTS));
	}

	@Test
	public void shotArrowIsNamedAfterTheFirstArrowStackOnly() {
		ItemStack tntArrows = recipes.get(0).getResult();
		// The null slot and the bow are passed over, so the TnT stack is the first arrow stack and
		// names the shot.
		Arrow shot = shoot(null, new ItemStack(Material.BOW), tntArrows, new ItemStack(Material.ARROW));
		verify(shot).setCustomName("§4TnT Arrow");
		// A plain arrow stack ahead of the TnT stack means the shot gets no name.
		shot = shoot(new ItemStack(Material.ARROW), tntArrows);
		verify(shot, never()).setCustomName(anyString());
	}

	static Arrow shoot(ItemStack... contents) {
		// Deep stubs let the getInventory().getContents() chain be stubbed in one step.
		Player player = mock(Player.class, RETURNS_DEEP_STUBS);
		when(player.getInventory().getContents()).thenReturn(contents);
		Arrow arrow = mock(Arrow.class);
		handler.onArrowShoot(new EntityShootBowEvent(player, new ItemStack(Material.BOW), arrow, 1F));
		return arrow;
	}

	@Test
	public void tntArrowExplodesWhereItHitsAndIsRemoved() {
		// Deep stubs return the same world and location mocks each call, so the explosion can be
		// verified on them.
		Zombie target = mock(Zombie.class, RETURNS_DEEP_STUBS);
		Arrow arrow = arrow("§4TnT Arrow");
		handler.onArrowDamage(new EntityDamageByEntityEvent(arrow, target, DamageCause.PROJECTILE, 1));
		verify(arrow).remove();

		arrow = arrow("§4TnT Arrow");
		handler.onArrowHitBlock(new ProjectileHitEvent(arrow));
		verify(arrow.getWorld()).createExplosion(arrow.getLocation(), 2F);
		verify(arrow).remove();
		// Once the arrow reports dead, a damage event must explode at the target's location
		// instead.
		when(arrow.isDead()).thenReturn(true);
		handler.onArrowDamage(new EntityDamageByEntityEvent(arrow, target, DamageCause.PROJECTILE, 1));
		verify(target.getWorld()).createExplosion(target.getLocation(), 2F);
	}

	@Test
	public void instantKillArrowKillsOnProjectileDamageOnly() {
		Zombie target = mock(Zombie.class);
		Arrow arrow = arrow("§4Instant Kill Arrow");
		// Non-projectile damage must leave the target and the arrow untouched.
		handler.onArrowDamage(new EntityDamageByEntityEvent(arrow, target, DamageCause.ENTITY_ATTACK, 1));
		verifyNoInteractions(target);
		verify(arrow, never()).remove();
		handler.onArrowDamage(new EntityDamageByEntityEvent(arrow, target, DamageCause.PROJECTILE, 1));
		verify(target).setHealth(0);
		verify(arrow).remove();
	}

	static Arrow arrow(String name) {
		// Only the entity type and custom name are stubbed; the handler identifies special arrows
		// by these values.
		Arrow arrow = mock(Arrow.class, RETURNS_DEEP_STUBS);
		when(arrow.getType()).thenReturn(EntityType.ARROW);
		when(arrow.getCustomName()).thenReturn(name);
		return arrow;
	}
}
