// Stand-in for the game's item stack (the game is not served here); the mod never reads it.
package net.minecraft;

public class class_1799 {}
