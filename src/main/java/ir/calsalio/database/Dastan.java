/*
 * Holds one row of the dastan table as a Serializable value, so a story can travel inside an
 * Intent extra. Its package-private constructor and id mean only code in this package, such as
 * DBAdapter, creates stories or reads id to choose the row that updateContact writes. fav and
 * khande are the only mutable fields.
 */
package ir.calsalio.database;

import java.io.Serializable;

/**
 * One story: its title (onvan), author (nevisande), text (matn) and its favourite and read flags.
 */
public class Dastan implements Serializable {

	int id;
	private String onvan, nevisande, matn;
	private int fav, khande;

	Dastan(int id, String onvan, String nevisande, String matn, int fav, int khande) {
		this.id = id;
		this.onvan = onvan;
		this.nevisande = nevisande;
		this.matn = matn;
		this.fav = fav;
		this.khande = khande;
	}

	public String getOnvan() { return onvan; }

	public String getNevisande() { return nevisande; }

	public String getMatn() { return matn; }

	public int getFav() { return fav; }

	public void setFav(int fav) { this.fav = fav; }

	public int getKhande() { return khande; }

	public void setKhande(int khande) { this.khande = khande; }
}
