/*
 * Marks each WeaponData entry as either a rifle or a shell.
 */
package com.talraria.game.model.weapon;

public enum WeaponType {
	RIFLE, SHELL
}
