package com.example.donuthoppers.command;

import com.example.donuthoppers.runtime.DonutHopperRuntime;
import com.example.donuthoppers.screen.DonutHopperMenuProviders;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

/**
 * {@code /hopper} command. Registered for a single registration environment and only usable when
 * {@link DonutHopperRuntime#isStrictSingleplayer} accepts the source's server; opens the main
 * hopper menu for the executing player.
 */
public final class DonutHopperCommand {
	private DonutHopperCommand() {}

	public static void register() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			// Only this one registration environment gets /hopper; the others register nothing.
			if (environment != class_2170.class_5364.field_25421) return;

			// The requires check also hides the command from sources whose server
			// isStrictSingleplayer rejects.
			dispatcher.register(class_2170.method_9247("hopper")
				.requires(source -> DonutHopperRuntime.isStrictSingleplayer(source.method_9211()))
				.executes(ctx -> {
					class_3222 player;
					try {
						player = ctx.getSource().method_9207();
					} catch (CommandSyntaxException e) {
						// When the source yields no player, returning 0 reports failure without
						// throwing.
						return 0;
					}
					player.method_17355(DonutHopperMenuProviders.forMain());
					return 1;
				}));
		});
	}
}
