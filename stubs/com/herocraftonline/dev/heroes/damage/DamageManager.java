// Stand-in for Heroes' DamageManager (only a field's type here).
package com.herocraftonline.dev.heroes.damage;

public class DamageManager {
}
