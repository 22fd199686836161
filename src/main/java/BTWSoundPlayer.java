/*
 * Loads four MIDI resources into MMAPI players when constructed and realizes each one. The last
 * three loop without end and the first plays once. Every public play and stop method passes its
 * player to the shared private play or stop helper, and play reads the isMute flag to choose the
 * volume and whether to start. Exceptions while loading or playing are swallowed, so any player
 * whose load step failed, and each one after it, stays null.
 */
import java.io.InputStream;

import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class BTWSoundPlayer {

    private  InputStream inOwn, inBGM, inPlay, inBos;
    private  Player pOwn, pBGM, pPlay, pBos;
    private VolumeControl vc;
    private boolean isMute;

    public BTWSoundPlayer() {
        isMute=false;
        try{
            inOwn =  getClass().getResourceAsStream("/LaguLogoOwnGames.mid");
            pOwn = Manager.createPlayer(inOwn, "audio/midi");
            pOwn.realize();

            inBGM = getClass().getResourceAsStream("/FOLK.MID");
            pBGM = Manager.createPlayer(inBGM, "audio/midi");
            pBGM.realize();
            // A loop count of -1 repeats until stop is called; pOwn sets none, so it plays once.
            pBGM.setLoopCount(-1);

            inPlay = getClass().getResourceAsStream("/DANCE.MID");
            pPlay = Manager.createPlayer(inPlay, "audio/midi");
            pPlay.realize();
            pPlay.setLoopCount(-1);

            inBos = getClass().getResourceAsStream("/TECHNO.MID");
            pBos = Manager.createPlayer(inBos, "audio/midi");
            pBos.realize();
            pBos.setLoopCount(-1);

        } catch(Exception e){}
    }

    public void playOwn(){play(pOwn);}
    public void stopOwn(){stop(pOwn);}


    public void playBGM(){play(pBGM);}
    public void stopBGM(){stop(pBGM);}

    public void playPlay(){play(pPlay);}
    public void stopPlay(){stop(pPlay);}

    public void playBos(){play(pBos);}
    public void stopBos(){stop(pBos);}

    public void stopAll() {
        stopOwn();
        stopBGM();
        stopPlay();
        stopBos();
    }

    /**
     * Stopping first silences whatever is running; later play calls still prefetch but set volume
     * 0 and skip start.
     */
    public void muteSound() {
        stopAll();
        isMute=true;
    }

    /**
     * Nothing restarts here; sound resumes only at the next play call.
     */
    public void unMuteSound() {
        isMute=false;
    }

    private void play(Player p) {
        try{
            // A running player is stopped and deallocated first, so a repeated play call restarts
            // the track and does not overlap it.
            if (p!=null)
                if (p.getState() == Player.STARTED){
                    p.stop();
                    p.deallocate();
                }
            // Volume is reapplied on every call: level 0 while muted, otherwise 50 on the 0 to 100
            // scale.
            vc = (VolumeControl)((Controllable)p).getControl("VolumeControl");
            if (vc!=null)
                if (isMute)
                    vc.setLevel(0);
                else
                    vc.setLevel(50);
            // Deallocate drops the player back to REALIZED, so it is prepared again here; MMAPI
            // treats a negative media time as zero, which rewinds to the start.
            p.realize();
            p.prefetch();
            p.setMediaTime(-1);
            if (!isMute)
                p.start();
        } catch (Exception e) {}
    }

    /**
     * Only a STARTED player is touched; after deallocate, play must realize and prefetch again
     * before starting.
     */
    private  void stop(Player p) {
        try{
            if (p!=null)
                if (p.getState() == Player.STARTED) {
                    p.stop();
                    p.deallocate();
                }
        } catch (Exception e) {}
    }
}
