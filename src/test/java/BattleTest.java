/*
 * Plays one level-2 battle through the Game helper, casting each skill and placing each unit from
 * the icon bar in turn. Before every action fullMana refills mana to 200 so that assertSpent can
 * check the cost afterwards, and each step waits on a canvas field before the next key is pressed.
 * The barrack slot [3][3] and tower [4] filled here are then reopened through the pager for their
 * info boxes' upgrades.
 */
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class BattleTest {
    /** Mana is full (arranged) before each action, so what it spends shows. */
    private static void fullMana() {
        Game.set("nMana", 200);
    }

    /**
     * Allows 2 above the exact remainder: for a cost of 40 it passes while mana is at most 162.
     */
    private static void assertSpent(int cost) {
        assertTrue((Integer) Game.get("nMana") <= 200 - cost + 2);
    }

    /**
     * Level 2: a meteor kills an enemy, which drops a potion that fills mana; the storm; a soldier,
     * a barrack with an archer, a mage on the tower, and the info boxes' LVL UP of each unit.
     */
    @Test
    public void skillsUnitsAndInfoBoxes() throws Exception {
        Game.toBook();
        Game.startLevel(2);
        Game.inBattle(4);
        Monster[] enemies = (Monster[]) Game.get("enemies1");
        fullMana();
        Game.icon(4);
        Game.waitFor(() -> Arrays.stream(enemies).anyMatch(e -> e.active && e.x >= -20 && e.x <= 0));
        // Any enemy the wait above found also passes this looser filter, so get() finds one.
        Monster enemy = Arrays.stream(enemies).filter(e -> e.active && e.x >= -20).findFirst().get();
        enemy.perKecil = 100;
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("stateBG", 3));
        assertSpent(200);
        Game.waitFor(() -> enemy.hp < 150);
        Mana[] potions = (Mana[]) Game.get("mana");
        Game.waitFor(() -> Arrays.stream(potions).anyMatch(p -> p.isActive));
        Game.waitFor(() -> Arrays.stream(potions).noneMatch(p -> p.isActive));
        // The meteor left at most 2 mana, so reaching 100 shows the collected potion added it.
        assertTrue((Integer) Game.get("nMana") >= 100);

        // The storm is cast only once stateBG is back to 0 after the meteor.
        Game.waitFor(() -> Game.is("stateBG", 0));
        fullMana();
        Game.icon(5);
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("stateBG", 4));
        assertSpent(150);
        assertTrue((Integer) Game.get("dUjan") > 70);

        fullMana();
        Game.icon(1);
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("nS", 1));
        assertSpent(40);
        fullMana();
        Game.icon(0);
        Game.press(Game.FIRE);
        Barack[][] barack = (Barack[][]) Game.get("barack");
        Game.waitFor(() -> barack[3][3].active);
        assertSpent(50);
        fullMana();
        Game.icon(3);
        // Left moves the cursor onto the slot [3][3] that the previous step filled, whose tipe
        // then turns to 1.
        Game.press(Game.LEFT);
        Game.press(Game.FIRE);
        Game.waitFor(() -> barack[3][3].tipe == 1);
        assertSpent(60);
        fullMana();
        Game.icon(2);
        Game.press(Game.FIRE);
        Barack tower = ((Barack[]) Game.get("tower"))[4];
        Game.waitFor(() -> tower.tipe == 2);
        assertSpent(80);

        // Taken before the upgrades, so the wait below watches this same soldier object.
        Swordsman soldier = Arrays.stream((Swordsman[]) Game.get("soldier")).filter(s -> s.tipe == 0)
                .findFirst().get();
        Game.press(Game.PAGER);
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("transisiState", 10));
        Game.press(Game.FIRE);
        Game.waitFor(() -> (Boolean) Game.get("isInfoS"));
        fullMana();
        Game.press(Game.FIRE);
        Game.waitFor(() -> soldier.level == 1);
        Game.press(Game.PAGER);
        Game.press(Game.PAGER);
        Game.press(Game.DOWN);
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("transisiState", 11));
        Game.press(Game.FIRE);
        Game.waitFor(() -> (Boolean) Game.get("isInfoGT"));
        fullMana();
        Game.press(Game.FIRE);
        Game.waitFor(() -> tower.guards.level == 1);
    }
}
