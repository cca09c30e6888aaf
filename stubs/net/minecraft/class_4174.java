// Stand-in for the game's food properties (the game is not served here).
package net.minecraft;

public record class_4174(int method_19230, float method_19231, boolean method_19234) {}
