/*
 * Stops and closes the current player on deactivation, then clears its slot. A MediaException from
 * stop is ignored, so closing still runs.
 */
package unnamed;

import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class SoundStopper extends MidiPlayer {
    public final void onDeactivate() {
        Player player = (Player) get(current);
        if (player == null) {
            return;
        }

        try {
            player.stop();
        } catch (MediaException e) {
        }

        closePlayer(player);
        values[current] = null;
    }
}
