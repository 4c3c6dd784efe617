/*
 * Keeps three six-slot high-score tables of names and scores and saves them, together with
 * GameData.soundEnabled, as one record in the RMS store FoC2.rec. The add methods keep a table in
 * descending score order. They either raise an existing name's score and move it up, or insert a
 * new entry and drop the last one. They change only memory; save writes record 1, and load reads
 * it back in the same field order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

public final class ScoreStore {

	/** nomes jogadores salvos */
	public String[] historyNames;//historia
	public String[] suicideNames;//suicida
	public String[] extraNames = null;//bonus

	/** pecentagens salvas */
	public int[] historyScores;
	public int[] suicideScores;
	public int[] extraScores = null;

	/** atualizou a lista de recordes */
	public boolean updated = false;


	/** construtor */
	public ScoreStore()
	{

		historyNames = new String[6];
		suicideNames = new String[6];
		extraNames = new String[6];

		historyScores = new int[6];
		suicideScores = new int[6];
		extraScores = new int[6];

		// Empty slots hold a dashed placeholder name and score 0. The insert test is strict, so a
		// new score must be above 0 to take such a slot.
		for(int i=0;i<6;i++)
		{

			historyNames[i]="--------";
			suicideNames[i]="--------";
			extraNames[i]="--------";

			historyScores[i]=0;
			suicideScores[i]=0;
			extraScores[i]=0;
		}

	}


	public final void addHistoryScore(String name, int nscore)
	{
		// updated here is the field, so after the call it tells whether this call changed the
		// history table.
		updated = false;

		int l=0;
		// The search stops at the first slot that holds this name with a lower score; that score
		// is replaced and l remembers the slot. When the name is present but the new score is not
		// higher, updated stays false and the insertion pass below still runs.
		for(int i=0; i<6 && !updated; i++)
		{
			//verifica de jogador ja aparece no rank

			if(historyNames[i].equals(name)) //detectou nome no rank
			{
				if(nscore > historyScores[i])//se pontos do usuario superiores --> veio para atualizar pontos
				{
					//atualiza pontos do jogador
					historyNames[i] = name;
					historyScores[i] = nscore;

					updated = true;
					l = i;
				}
			}
		}


		//detectou nome no rank
		if(updated && (l != 0))
		{
			//sobe o jogador enquanto tiver mais pontos que o anterior
			{
				String nchar;
				int con;
				// Bubbles the raised entry up by swapping it with the slot above while that slot's
				// score is lower. In [90, 50, 40], raising the third entry to 70 gives [90, 70,
				// 50].
				while(l > 0)
				{
					if(historyScores[l-1] < historyScores[l])
					{	//ranking
						nchar = historyNames[l-1]; //nome
						con = historyScores[l-1]; //score

						historyNames[l-1] = historyNames[l];
						historyScores[l-1] = historyScores[l];

						historyNames[l] = nchar;
						historyScores[l] = con;

						l--;
					}
					else
						break;
				}
			}
		}

		l=0;
		//adicionando um novo jogador no rank
		if(!updated)
		{
			// Finds the first slot whose score is strictly below nscore, shifts that slot and the
			// ones under it down one place (dropping slot 5), and writes the new entry. With [50,
			// 40, 30, 20, 10, 0] and nscore 35, l is 2 and the table becomes [50, 40, 35, 30, 20,
			// 10]; setting l to 6 then ends the loop.
			while(l<6)
			{
				if(nscore > historyScores[l])
				{
					if(l != 5)
					{
						for(int i=5;i>l;i--)
						{
							historyNames[i] = historyNames[i-1];
							historyScores[i] = historyScores[i-1];
						}
					}
					historyNames[l] = name;
					historyScores[l] = nscore;

					l = 6;
					updated = true;
				}
				l++;
			}
		}
		System.out.println("Atualizou Recordes Hist\u00f3ria: " + updated);
	}


	public final void addSuicideScore(String name, int nscore)
	{
		// A local updated is used here, so the updated field keeps whatever addHistoryScore last
		// set. The steps otherwise match addHistoryScore, applied to the suicide arrays.
		boolean updated = false;

		int l=0;
		for(int i=0; i<6 && !updated; i++)
		{
			//verifica de jogador ja aparece no rank

			if(suicideNames[i].equals(name)) //detectou nome no rank
			{
				if(nscore > suicideScores[i])//se pontos do usuario superiores --> veio para atualizar pontos
				{
					//atualiza pontos do jogador
					suicideNames[i] = name;
					suicideScores[i] = nscore;

					updated = true;
					l = i;
				}
			}
		}


		//detectou nome no rank
		if(updated && (l != 0))
		{
			//sobe o jogador enquanto tiver mais pontos que o anterior
			{
				String nchar;
				int con;
				while(l > 0)
				{
					if(suicideScores[l-1] < suicideScores[l])
					{	//ranking
						nchar = suicideNames[l-1]; //nome
						con = suicideScores[l-1]; //score

						suicideNames[l-1] = suicideNames[l];
						suicideScores[l-1] = suicideScores[l];

						suicideNames[l] = nchar;
						suicideScores[l] = con;

						l--;
					}
					else
						break;
				}
			}
		}

		l=0;
		//adicionando um novo jogador no rank
		if(!updated)
		{
			while(l<6)
			{
				if(nscore > suicideScores[l])
				{
					if(l != 5)
					{
						for(int i=5;i>l;i--)
						{
							suicideNames[i] = suicideNames[i-1];
							suicideScores[i] = suicideScores[i-1];
						}
					}
					suicideNames[l] = name;
					suicideScores[l] = nscore;

					l = 6;
					updated = true;
				}
				l++;
			}
		}
		System.out.println("Atualizou Recordes Suicida: " + updated);
	}


	public final void load()
	{
		RecordStore rs = null;
		try
		{
			// The true argument creates the store if it is absent, so on a first run the store has
			// no records and load takes the branch that turns sound on.
			rs = RecordStore.openRecordStore("FoC2.rec", true);
			// tenta carrega a base
			if(rs.getNumRecords() > 0)
			{
                deserialize(rs.getRecord(1));
			}
            else
            {
				GameData.soundEnabled = true;
			}
			System.out.println("Carregou Recordes");
		}
		catch (RecordStoreFullException e)
		{
			System.out.println("Exe\u00e7\u00e3o 1");
			e.printStackTrace();
		}
		catch (RecordStoreNotFoundException e)
		{
			System.out.println("Exe\u00e7\u00e3o 2");
			e.printStackTrace();
		}
		catch (RecordStoreException e)
		{
			System.out.println("Exe\u00e7\u00e3o 3");
			e.printStackTrace();
		}
		finally
		{
			closeStore(rs);
		}
	}

	public final void save()
	{
		RecordStore rs = null;
		try
		{
			rs = RecordStore.openRecordStore("FoC2.rec", true);
			// The first addRecord into an empty store gets record ID 1, which later saves
			// overwrite with setRecord and load reads back.
			if(rs.getNumRecords() == 0)
			{
				byte[] bytes = this.serialize();
				rs.addRecord(bytes, 0, bytes.length);
			}
			else
			{
				byte[] bytes = this.serialize();
				rs.setRecord(1, bytes, 0, bytes.length);
			}
			System.out.println("Salvou Recordes");
		}
		catch (RecordStoreFullException e)
		{
			e.printStackTrace();
		}
		catch (RecordStoreNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (RecordStoreException e)
		{
			e.printStackTrace();
		}
		finally
		{
			closeStore(rs);
		}
	}

	/**
	 * Closes the store that load or save opened; rs is null when the open itself failed.
	 */
	private static void closeStore(RecordStore rs)
	{
		if (rs != null)
		{
			try
			{
				rs.closeRecordStore();
			}
			catch (RecordStoreException e)
			{
				e.printStackTrace();
			}
		}
	}

	private byte[] serialize()
    {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(baos);
      // Each slot is written as the history, suicide and extra names as writeUTF strings, then the
      // three scores as 4-byte ints. The sound flag follows all six slots, and deserialize reads
      // in exactly this order.
      for(int i = 0; i < 6; i++)
      {
		try
		{
			out.writeUTF(historyNames[i]);
			out.writeUTF(suicideNames[i]);
			out.writeUTF(extraNames[i]);

			out.writeInt(historyScores[i]);
			out.writeInt(suicideScores[i]);
			out.writeInt(extraScores[i]);
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
      }

		//som
		try
		{
			out.writeBoolean(GameData.soundEnabled);
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}

      byte[] bytes = baos.toByteArray();
      try
      {
        baos.close();
        out.close();
      }
      catch (IOException ex)
      {
        ex.printStackTrace();
      }
      return bytes;
    }

    private void deserialize(byte[] bytes)
    {
      ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
      DataInputStream in = new DataInputStream(bais);
      // Null tables are reallocated before reading; the constructor allocates all of them, so this
      // matters only when a caller has set one to null.
      if(historyNames == null || historyScores == null) {
        historyNames = new String[6];
        historyScores = new int[6];
      }
      if(suicideNames == null || suicideScores == null) {
        suicideNames = new String[6];
        suicideScores = new int[6];
      }
      if(extraNames == null || extraScores == null) {
        extraNames = new String[6];
        extraScores = new int[6];
      }
      for(int i = 0; i < 6; i++)
      {
		// A read failure is printed, and the remaining slots are still read.
		try
		{
			historyNames[i] = in.readUTF();
			suicideNames[i] = in.readUTF();
			extraNames[i] = in.readUTF();

			historyScores[i] = in.readInt();
			suicideScores[i] = in.readInt();
			extraScores[i] = in.readInt();
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
      }

		try
		{
			//som
			GameData.soundEnabled = in.readBoolean();
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}

      try
      {
        bais.close();
        in.close();
      }
      catch (Exception ex) {}
    }

}
