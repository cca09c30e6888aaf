// Stand-in for the game's server player (the game is not served here).
package net.minecraft;

public class class_3222 extends class_1657 {}
