/*
 * Builds the item stacks that serve as buttons in the hopper menus and writes them into a 27-slot
 * container. Each populate method first clears every slot and then writes its own layout, so a
 * container reused for another layout keeps no stale icons. The main and preset layouts read
 * DonutHopperState and DonutHopperPresets when they are built, so they show the state at the
 * moment of the call and must be populated again to show a later change. Every name and lore line
 * comes from the small, white and kvWhite helpers, and decorate attaches them to the stack.
 */
package com.example.donuthoppers.screen;

import com.example.donuthoppers.screen.DonutHopperPresets.Preset;
import com.example.donuthoppers.state.DonutHopperState;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

public final class DonutHopperIcons {
    /**
     * Used by clear and by the handlers' bounds checks; every slot constant below must stay under
     * it.
     */
    public static final int CONTAINER_SIZE = 27;
    /**
     * Range of adjuster values; MAX_VALUE also caps stack counts in clampCount.
     */
    public static final int MIN_VALUE = 1;
    public static final int MAX_VALUE = 64;

    // Main menu slots
    public static final int MAIN_TOGGLE = 11;
    /**
     * With 27 slots in 3 rows, indexes 9 to 17 form the middle row, so the five main buttons sit
     * centred at 11 to 15.
     */
    public static final int MAIN_SPEED  = 12;
    public static final int MAIN_PRESET = 13;
    public static final int MAIN_AMOUNT = 14;
    public static final int MAIN_RESET  = 15;

    // Numeric adjuster slots (used by Speed and Amount editors)
    public static final int ADJ_MINUS_10 = 9;
    /**
     * Minus steps take 9 to 11 and plus steps take 15 to 17, on either side of the display at 13.
     * Cancel at 21 and confirm at 23 sit in the bottom row. The handlers use these as switch
     * labels, so two equal values in one switch would not compile.
     */
    public static final int ADJ_MINUS_5  = 10;
    public static final int ADJ_MINUS_1  = 11;
    public static final int ADJ_DISPLAY  = 13;
    public static final int ADJ_PLUS_1   = 15;
    public static final int ADJ_PLUS_5   = 16;
    public static final int ADJ_PLUS_10  = 17;
    public static final int ADJ_CANCEL   = 21;
    public static final int ADJ_CONFIRM  = 23;

    // Preset slots
    public static final int PRE_VANILLA = 11;
    /**
     * Preset slots reuse indexes from the other layouts; this works because only one layout fills
     * a container at a time and each populate call clears first. Cancel at 18 and confirm at 26
     * are the first and last bottom-row slots.
     */
    public static final int PRE_DONUTSMP = 13;
    public static final int PRE_FAST = 15;
    public static final int PRE_CANCEL = 18;
    public static final int PRE_CONFIRM = 26;

    private DonutHopperIcons() {}

    /**
     * Writes five slots after clearing; all other slots stay empty.
     */
    public static void populateMain(class_1263 inv) {
        clear(inv);
        inv.method_5447(MAIN_TOGGLE, buildMainToggle());
        inv.method_5447(MAIN_SPEED,  buildMainSpeed());
        inv.method_5447(MAIN_PRESET, buildMainPreset());
        inv.method_5447(MAIN_AMOUNT, buildMainAmount());
        inv.method_5447(MAIN_RESET,  buildMainReset());
    }

    private static class_1799 buildMainToggle() {
        // The item, the label and its colour all follow this one read of the enabled flag.
        boolean enabled = DonutHopperState.isEnabled();
        class_1799 stack = new class_1799(enabled ? class_1802.field_8865 : class_1802.field_8530);
        class_2561 name = small(
                enabled ? DonutHopperLabels.LBL_ENABLED : DonutHopperLabels.LBL_DISABLED,
                enabled ? class_124.field_1060 : class_124.field_1061
        );
        return decorate(stack, name, List.of(
                white("Click to toggle Donut Hoppers")
        ));
    }

    private static class_1799 buildMainSpeed() {
        class_1799 stack = new class_1799(class_1802.field_8557);
        class_2561 name = small(DonutHopperLabels.LBL_SPEED, class_124.field_1075);
        return decorate(stack, name, List.of(
                white("Click to adjust the speed settings")
        ));
    }

    private static class_1799 buildMainPreset() {
        // Null means the current ticks and amount match no preset, which the lore shows as Custom.
        Preset matched = DonutHopperPresets.matchCurrent();
        class_1799 stack = new class_1799(class_1802.field_8598);
        class_2561 name = small(DonutHopperLabels.LBL_PRESET, class_124.field_1076);
        return decorate(stack, name, List.of(
                kvWhite("Current", matched != null ? matched.label : "Custom"),
                white("Click to choose a preset")
        ));
    }

    private static class_1799 buildMainAmount() {
        class_1799 stack = new class_1799(class_1802.field_8239);
        class_2561 name = small(DonutHopperLabels.LBL_AMOUNT, class_124.field_1065);
        return decorate(stack, name, List.of(
                white("Click to adjust the amount settings")
        ));
    }

    private static class_1799 buildMainReset() {
        class_1799 stack = new class_1799(class_1802.field_8077);
        class_2561 name = small(DonutHopperLabels.LBL_RESET, class_124.field_1061);
        return decorate(stack, name, List.of(
                white("Click to reset to defaults")
        ));
    }

    /**
     * Populate a numeric adjuster (used for Speed and Amount editors).
     * - REMOVE buttons appear only for decrements that keep the value at or above MIN_VALUE.
     * - ADD buttons appear only for increments that keep the value at or below MAX_VALUE.
     */
    public static void populateAdjuster(
            class_1263 inv,
            int pending,
            String labelSmallCaps,
            String unitLabel,
            class_1799 displayBase
    ) {
        // Clearing first removes any step button that the range checks below now hide but an
        // earlier call had placed.
        clear(inv);

        // Remove buttons (-1, -5, -10) — only show those that keep the value at or above MIN_VALUE
        if (pending - 10 >= MIN_VALUE) inv.method_5447(ADJ_MINUS_10, buildRemove(10));
        // At pending 7, 7 - 10 is below 1, so -10 is hidden while -5 and -1 show; at pending 1, no
        // minus button shows.
        if (pending -  5 >= MIN_VALUE) inv.method_5447(ADJ_MINUS_5,  buildRemove(5));
        if (pending -  1 >= MIN_VALUE) inv.method_5447(ADJ_MINUS_1,  buildRemove(1));

        // Add buttons (+1, +5, +10) — only show those that keep the value at or below MAX_VALUE
        if (pending + 1 <= MAX_VALUE) inv.method_5447(ADJ_PLUS_1,   buildAdd(1));
        // At pending 60, 65 and 70 exceed 64, so only +1 shows; at 64, no plus button shows.
        if (pending + 5 <= MAX_VALUE) inv.method_5447(ADJ_PLUS_5,   buildAdd(5));
        if (pending + 10 <= MAX_VALUE) inv.method_5447(ADJ_PLUS_10, buildAdd(10));

        // Center display (pending value)
        inv.method_5447(ADJ_DISPLAY, buildAdjusterDisplay(displayBase, pending, labelSmallCaps, unitLabel));

        // Cancel/Confirm
        inv.method_5447(ADJ_CANCEL,  buildCancel());
        inv.method_5447(ADJ_CONFIRM, buildConfirm());
    }

    private static class_1799 buildRemove(int n) {
        class_1799 stack = new class_1799(class_1802.field_8879);
        // The stack count equals the step size, passed through clampCount, so the button shows 1,
        // 5 or 10.
        stack.method_7939(clampCount(n));
        class_2561 name = small(DonutHopperLabels.LBL_REMOVE + " " + n, class_124.field_1061);
        return decorate(stack, name, List.of(
                white("Click to remove " + n)
        ));
    }

    private static class_1799 buildAdd(int n) {
        class_1799 stack = new class_1799(class_1802.field_8581);
        stack.method_7939(clampCount(n));
        class_2561 name = small(DonutHopperLabels.LBL_ADD + " " + n, class_124.field_1060);
        return decorate(stack, name, List.of(
                white("Click to add " + n)
        ));
    }

    private static class_1799 buildAdjusterDisplay(class_1799 baseIcon, int pending, String labelSmallCaps, String unitLabel) {
        class_1799 stack = baseIcon.method_7972();
        // The count mirrors pending, e.g. pending 12 shows a stack of 12, and the name joins the
        // label, ': ', pending and unitLabel.
        stack.method_7939(clampCount(pending));
        class_5250 name = class_2561.method_43470(labelSmallCaps + ": " + pending + unitLabel)
                .method_10862(baseStyle().method_10977(class_124.field_1054));
        return decorate(stack, name, List.of());
    }

    private static class_1799 buildConfirm() {
        class_1799 stack = new class_1799(class_1802.field_8581);
        class_2561 name = small(DonutHopperLabels.LBL_CONFIRM, class_124.field_1060);
        return decorate(stack, name, List.of(
                white("Click to confirm")
        ));
    }

    private static class_1799 buildCancel() {
        class_1799 stack = new class_1799(class_1802.field_8879);
        class_2561 name = small(DonutHopperLabels.LBL_CANCEL, class_124.field_1061);
        return decorate(stack, name, List.of(
                white("Click to cancel")
        ));
    }

    public static void populatePreset(class_1263 inv, Preset pending) {
        clear(inv);
        inv.method_5447(PRE_VANILLA,
                buildPresetButton(Preset.VANILLA, DonutHopperLabels.LBL_VANILLA, pending == Preset.VANILLA));
        inv.method_5447(PRE_DONUTSMP,
                buildPresetButton(Preset.DONUTSMP, DonutHopperLabels.LBL_DONUTSMP, pending == Preset.DONUTSMP));
        inv.method_5447(PRE_FAST,
                buildPresetButton(Preset.FAST, DonutHopperLabels.LBL_FAST, pending == Preset.FAST));

        inv.method_5447(PRE_CANCEL, buildCancel());
        inv.method_5447(PRE_CONFIRM, buildConfirm());
    }

    private static class_1799 buildPresetButton(Preset preset, String smallLabel, boolean selected) {
        // A switch expression over the enum with no default, so adding a Preset constant without a
        // case here fails to compile.
        class_1799 stack = switch (preset) {
            case VANILLA -> new class_1799(class_1802.field_8239);
            case DONUTSMP -> new class_1799(class_1802.field_8463);
            case FAST -> new class_1799(class_1802.field_8634);
        };
        // The selected preset gets field_1060, the ' (selected)' suffix and a confirm hint; the
        // others get field_1068 and a select hint.
        class_124 nameColor = selected ? class_124.field_1060 : class_124.field_1068;
        class_2561 name = small(smallLabel + (selected ? " (selected)" : ""), nameColor);

        return decorate(stack, name, List.of(
                kvWhite("Speed", preset.ticks + "t"),
                kvWhite("Amount", String.valueOf(preset.amount)),
                white(selected ? "Click CONFIRM to apply" : "Click to select")
        ));
    }

    public static class_1799 speedDisplayBase() {
        // Each call returns a new stack, so the caller receives its own instance.
        return new class_1799(class_1802.field_8557);
    }

    public static class_1799 amountDisplayBase() {
        return new class_1799(class_1802.field_8239);
    }

    private static int clampCount(int n) {
        // Unlike clamp in the handlers, this is used only for stack counts: 0 becomes 1 and 100
        // becomes 64.
        return Math.max(1, Math.min(MAX_VALUE, n));
    }

    private static void clear(class_1263 inv) {
        // Writes class_1799.field_8037 into all CONTAINER_SIZE slots.
        for (int i = 0; i < CONTAINER_SIZE; i++) inv.method_5447(i, class_1799.field_8037);
    }

    private static class_2583 baseStyle() {
        // Every text built here starts from class_2583.field_24360 with method_10978(false) and
        // then adds a colour.
        return class_2583.field_24360.method_10978(false);
    }

    private static class_5250 small(String text, class_124 color) {
        return class_2561.method_43470(text).method_10862(baseStyle().method_10977(color));
    }

    private static class_5250 white(String text) {
        return class_2561.method_43470(text).method_10862(baseStyle().method_10977(class_124.field_1068));
    }

    private static class_5250 kvWhite(String key, String value) {
        // The root is empty text with the base style; the key in field_1080 and the value in
        // field_1068 are appended as siblings, e.g. 'Current: ' then 'Custom'.
        class_5250 root = class_2561.method_43470("")
                .method_10862(baseStyle());

        root.method_10852(class_2561.method_43470(key + ": ")
                .method_10862(baseStyle().method_10977(class_124.field_1080)));

        root.method_10852(class_2561.method_43470(value)
                .method_10862(baseStyle().method_10977(class_124.field_1068)));

        return root;
    }

    private static class_1799 decorate(class_1799 stack, class_2561 name, List<class_2561> loreLines) {
        // Sets the name and lore components on the stack that was passed in and returns that same
        // stack; the lore list is first copied into a new ArrayList.
        stack.method_57379(class_9334.field_49631, name);
        stack.method_57379(class_9334.field_49632, new class_9290(new ArrayList<>(loreLines)));
        return stack;
    }
}
