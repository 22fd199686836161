import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class WalkTest {
    /** An enemy spawned in the slot of one that died at the tower walks. */
    @Test
    public void enemyInAReusedSlotWalks() throws Exception {
        Game.toBook();
        Game.startLevel(2);
        Game.inBattle(4);
        // Only slots inactive now are tracked, so the wait passes only when one of them is spawned
        // again.
        List<Monster> freed = new ArrayList<>();
        for (Monster enemy : (Monster[]) Game.get("enemies1")) {
            if (!enemy.active) {
                enemy.barAtt = -1;
                freed.add(enemy);
            }
        }
        Game.waitFor(() -> freed.stream().anyMatch(enemy -> enemy.active && enemy.x > -enemy.width));
    }
}
