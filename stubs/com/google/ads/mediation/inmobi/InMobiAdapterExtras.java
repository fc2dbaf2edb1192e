// Stand-in for an ad mediation adapter's extras (com.google.ads.mediation.inmobi).
package com.google.ads.mediation.inmobi;

public class InMobiAdapterExtras {
	public int income;

	public InMobiAdapterExtras setIncome(int income) {
		this.income = income;
		return this;
	}
}
