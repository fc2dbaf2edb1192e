// Stand-in for an ad mediation adapter's extras (com.google.ads.mediation.millennial).
package com.google.ads.mediation.millennial;

public class MillennialAdapterExtras {
	public int income;

	public MillennialAdapterExtras setIncomeInUsDollars(int income) {
		this.income = income;
		return this;
	}
}
