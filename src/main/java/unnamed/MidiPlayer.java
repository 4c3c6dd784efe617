package unnamed;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Cache whose entries are MIDI Players built from resource streams.
 */
public class MidiPlayer extends ResourceCache
{	
	
	public static void closePlayer(Object player)
	{
		((Player)player).close();
	}
	
	/**
	 * On IOException or MediaException the trace is printed and null is returned.
	 */
	public final Object loadResource(String key)
	{
		Player player = null;
		try
		{
			player = Manager.createPlayer(getResourceStream(key), "audio/midi");		
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (MediaException e)
		{
			e.printStackTrace();															
		}
		return player;
	}	
	
	public final void onActivate(int index,boolean repeat)
	{
		Player player = (Player)get(index);
		// A track that failed to load is null and is not played.
		if (player == null)
			return;
		// When repeat is true the player loops forever (-1); otherwise it plays once.
		player.setLoopCount(repeat ? -1 : 1);
		try
		{ 
			player.start();
		}
		catch (MediaException e)
		{
		}
	}
	
	public void onDeactivate()
	{
		Player player = (Player)get(current);
		if (player == null)
			return;
		try
		{
			player.stop();
		}
		catch (MediaException e)
		{
		}
	}
	
}
