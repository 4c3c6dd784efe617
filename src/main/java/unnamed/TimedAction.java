/*
 * Waits until canStart approves, then adds timeDelta to elapsed until it reaches duration, and
 * then hands the chained action to target. update drives the whole cycle, and it returns true on
 * each call once duration is reached while active stays true.
 */
package unnamed;

public abstract class TimedAction extends BaseScreen
{

		public int duration;
		public TimedAction chained;
		public int elapsed;
		private boolean done = false;
		public long lastTick = -1;
		public boolean active = false;
		public int originX;
		public int originY;
		public Sprite target;
	
	public final void clearChain()
    {
        if(chained != null)
        {
            chained.clearChain();
            chained = null;
        }
        target = null;
    }

    public abstract boolean canStart(int t1);

    public final void reset()
    {
        done = false;
    }

	public final void setOrigin(int x, int y)
	{
		originX = x;
		originY = y;
	}

    public final boolean update(int timeDelta)
    {
        done = false;
        if(active)
        {
            elapsed += timeDelta;
            if(elapsed >= duration)
            {
                done = true;
                if(chained != null)
                    target.attachBehavior(chained);
            }
        } else
        if(lastTick != game.frameCounter)
        {
            // canStart is asked at most once per game.frameCounter value, so repeated update calls
            // within one frame do not retry it.
            lastTick = game.frameCounter;
            if(canStart(timeDelta))
            {
                active = true;
                elapsed = 0;
            }
        }
        return done;
    }
	
}
