// Stand-in for Register's Method: an economy and its accounts.
package com.nijikokun.register.payment;

public interface Method {
	public String getName();

	public MethodAccount getAccount(String name);

	public interface MethodAccount {
		public double balance();

		public boolean add(double amount);
	}
}
