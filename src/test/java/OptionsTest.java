import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

public class OptionsTest {
    /** The options tab's sound button turns sound off and on, and mutes and unmutes the player. */
    @Test
    public void soundOffAndOn() throws Exception {
        Game.toBook();
        Game.tab(2, 3);
        Game.press(Game.DOWN);
        Object sound = Game.get("sound");
        // isMute is private on the player and is read by reflection.
        Field mute = sound.getClass().getDeclaredField("isMute");
        mute.setAccessible(true);
        // The first press turns sound on and the second turns it off. isMute must always be the
        // opposite of soundOn.
        for (boolean on : new boolean[] {true, false}) {
            Game.press(Game.FIRE);
            Game.waitFor(() -> Game.get("soundOn").equals(on));
            assertEquals(!on, mute.get(sound));
        }
    }
}
