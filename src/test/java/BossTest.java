import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class BossTest {
    /**
     * Levels 10, 20 and 30 start in their boss stages with their boss (tipes 28, 29, 31); a
     * meteor hits the boss, nearly beaten (arranged), and with the field cleared each ends in the
     * win screen. The ogre king's summons line up behind the edge in the top lane.
     */
    @Test
    public void bossesAreHitAndBeaten() throws Exception {
        Game.toBook();
        // Each row is level, battle state and boss tipe. For example, level 20 runs in state 15
        // with tipe 29.
        int[][] stages = {{10, 14, 28}, {20, 15, 29}, {30, 16, 31}};
        for (int[] stage : stages) {
            Game.startLevel(stage[0]);
            Game.inBattle(stage[1]);
            // The ogre king's summons (called at once, arranged) are lined up behind the edge in
            // every lane, the top lane too.
            Monster[] top = (Monster[]) Game.get("enemies4");
            // Only for level 20. Each pass forces a summon by zeroing dSummon and waiting for it
            // to be set again. It stops once an active top-lane enemy is wholly left of the edge
            // (x < -width), failing after 20 tries.
            for (int summon = 0; stage[0] == 20
                    && Arrays.stream(top).noneMatch(e -> e.active && e.x < -e.width); summon++) {
                assertTrue("no summon was lined up in the top lane", summon < 20);
                Game.set("dSummon", 0);
                Game.waitFor(() -> !Game.is("dSummon", 0));
            }
            Monster boss = Game.enemies().filter(enemy -> enemy.active && enemy.tipe == stage[2])
                    .findFirst().get();
            // Arranged: a single hit beats the boss.
            boss.hp = 1;
            Game.set("bosHPKing", 100000 - 200);
            // The ogre king walks; a meteor that misses it is cast again.
            for (int cast = 0; boss.hp >= 1; cast++) {
                assertTrue("no meteor hit the boss", cast < 4);
                Game.set("nMana", 200);
                Game.icon(4);
                Game.press(Game.FIRE);
                // A cast ends with the boss down or with stateBG back at 0, meaning the meteor is
                // over. At most 4 casts are allowed.
                Game.waitFor(() -> boss.hp < 1 || Game.is("stateBG", 0));
            }
            Game.clearField();
            Game.waitFor(() -> Game.is("state", 5) && Game.is("transisiState", 1));
            assertEquals(stage[0], Game.get("idxLe"));
            // Level 30's win leads to the ending story, not the book, so only 10 and 20 fire back
            // to the book.
            if (stage[0] < 30) {
                Game.press(Game.FIRE);
                Game.waitFor(() -> Game.is("state", 3) && Game.is("transisiState", 1));
            }
        }
    }
}
