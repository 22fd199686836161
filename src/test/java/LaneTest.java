import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class LaneTest {
    /**
     * Level 9 opens the upper lanes. Enemies placed there (arranged, standing): a water mage's
     * wave (arranged) hurts a goblin in lane 2 once as it passes; a super berserker ogre (tipe 16)
     * that dies in lane 2 ends on its last death frame; when the towers fall, an ogre (tipe 8) in
     * lane 3 shows the ogre's win frames.
     */
    @Test
    public void upperLaneEnemiesAreHitDieAndWin() throws Exception {
        Game.toBook();
        Game.startLevel(9);
        Game.inBattle(4);
        Monster[] lane2 = (Monster[]) Game.get("enemies2");
        // Each hand-placed enemy is counted here: index 2 for enemies2, index 1 for enemies3.
        int[] counts = (int[]) Game.get("nEnemy");

        Monster goblin = Arrays.stream(lane2).filter(e -> !e.active).findFirst().get();
        counts[2]++;
        // Placed with 1000 hp. One hit of the wave leaves 990; a second hit as it passes would
        // leave less.
        goblin.init(0, 40, 145, 0, 0, 1000, 49, 47, -1, -1, -1);
        Bullet wave = Arrays.stream((Bullet[]) Game.get("shoot")).filter(b -> !b.active)
                .findFirst().get();
        wave.init(2, 300, 154, 2, 10);
        Game.waitFor(() -> !wave.active);
        assertEquals(990, goblin.hp);

        Monster berserker = Arrays.stream(lane2).filter(e -> !e.active).findFirst().get();
        counts[2]++;
        berserker.init(16, 20, 140, 0, 0, 1000, 41, 40, -1, -1, -1);
        // state 4 sends it into its death at once, as clearField does.
        berserker.state = 4;
        Game.waitFor(() -> !berserker.active);
        // The sprite must rest on frame 15, the last death frame, after the enemy is gone.
        assertEquals(15, ((Sprite) Game.get("ogreBerSup")).getFrame());

        Monster ogre = Arrays.stream((Monster[]) Game.get("enemies3")).filter(e -> !e.active)
                .findFirst().get();
        counts[1]++;
        ogre.init(8, 20, 101, 0, 0, 1000, 41, 40, -1, -1, -1);
        Sprite ogreSprite = (Sprite) Game.get("ogre");
        // With every tower reset the enemies win; frame 13 is one of the ogre's win frames.
        for (Barack tower : (Barack[]) Game.get("tower")) {
            tower.reset();
        }
        Game.waitFor(() -> ogreSprite.getFrame() == 13);
    }
}
