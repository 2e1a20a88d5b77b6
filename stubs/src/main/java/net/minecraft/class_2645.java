// Stand-in for the game's close-screen packet.
package net.minecraft;

public class class_2645 {}
