// Stand-in for the game's block: a name.
package net.minecraft;

public record class_2248(String name) {}
