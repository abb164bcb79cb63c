// Stand-in for the Register plug-in: offers a small in-memory bank as its economy.
package com.nijikokun.register;

import com.nijikokun.register.payment.Method;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class Register extends JavaPlugin implements Method {
	private final Map<String, MethodAccount> accounts = new HashMap<String, MethodAccount>();

	public String getName() {
		return "Register bank";
	}

	public MethodAccount getAccount(String name) {
		return accounts.computeIfAbsent(name, key -> new Account());
	}

	private static class Account implements MethodAccount {
		private double balance;

		public double balance() {
			return balance;
		}

		public boolean add(double amount) {
			balance += amount;
			return true;
		}
	}
}
