// Stand-in for Heroes' Properties: the worlds where Heroes is disabled.
package com.herocraftonline.dev.heroes.util;

import java.util.HashSet;
import java.util.Set;

public class Properties {
	public final Set<String> disabledWorlds = new HashSet<String>();
}
