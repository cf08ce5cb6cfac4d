/*
 * Wraps a long key code in a value type with equality, hashing and a readable string, and defines
 * named key constants. The constants are plain longs, not KeyCode objects, filled by the static
 * initializer from ChatBaseHolder.keyCode. areEqual compares such raw longs by the same rule
 * equals applies to wrapped ones, so callers can work with unboxed or boxed values alike.
 */
package app.keys;

import app.map.ChatBaseHolder;

import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils;

public final class KeyCode {
    /**
     * The wrapped code; immutable, and the sole input to equals, hashCode and toString.
     */
    public final long value;

    public KeyCode(long code) {
        // Any long is accepted; no range check is made.
        this.value = code;
    }

    /**
     * Compares raw values directly, avoiding a KeyCode allocation; gives the same answer as new
     * KeyCode(first).equals(new KeyCode(second)).
     */
    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    @Override
    public final boolean equals(Object obj) {

        // A null argument or any other type fails this test and returns false.
        if (!(obj instanceof KeyCode)) {
            return false;
        }
        // Equal exactly when the wrapped longs match, consistent with hashCode below.
        return this.value == ((KeyCode) obj).value;
    }

    @Override
    public final int hashCode() {
        long v = this.value;
        // Folds the high 32 bits into the low ones, the same mix Long.hashCode uses: value 5 gives
        // 5 ^ 0 = 5, and value 1L<<32 gives (1 ^ 2^32) cast to int = 1.
        return (int) ((v >>> 32) ^ v);
    }

    @Override
    public String toString() {
        // Example: a value of 7 prints as "Key code: 7".
        return "Key code: " + this.value;
    }

    /**
     * NONE is an int zero, unlike the long constants below, so it compares with them only after
     * widening.
     */
    public static final int NONE;
    public static final long KEY_BACK;
    public static final long KEY_DPAD_UP;
    public static final long KEY_DPAD_DOWN;
    public static final long KEY_DPAD_LEFT;
    public static final long KEY_DPAD_RIGHT;
    public static final long KEY_DPAD_CENTER;
    public static final long KEY_TAB;
    public static final long KEY_ENTER;
    public static final long KEY_ESCAPE;
    public static final long KEY_PAGE_UP;
    public static final long KEY_PAGE_DOWN;
    public static final long KEY_NUMPAD_ENTER;

    static {
        // Runs once when the class initializes, in source order; each named constant takes the
        // result of ChatBaseHolder.keyCode for the shown argument, so its value depends on that
        // method.
        NONE = 0;
        ChatBaseHolder.keyCode(0);
        ChatBaseHolder.keyCode(1);
        ChatBaseHolder.keyCode(2);
        ChatBaseHolder.keyCode(3);
        // KEY_BACK is the first stored result; an exception thrown inside keyCode here aborts
        // class initialization, and later uses of KeyCode then fail too.
        KEY_BACK = ChatBaseHolder.keyCode(4);
        ChatAdapterUtils.toKeyCodes(259, 260, 261, 262, 263);
        ChatAdapterUtils.toKeyCodes(280, 281, 282, 283, 5);
        ChatBaseHolder.keyCode(6);
        // The four arrow keys and center take consecutive arguments 19 through 23.
        KEY_DPAD_UP = ChatBaseHolder.keyCode(19);
        KEY_DPAD_DOWN = ChatBaseHolder.keyCode(20);
        KEY_DPAD_LEFT = ChatBaseHolder.keyCode(21);
        KEY_DPAD_RIGHT = ChatBaseHolder.keyCode(22);
        KEY_DPAD_CENTER = ChatBaseHolder.keyCode(23);
        ChatAdapterUtils.toKeyCodes(268, 269, 270, 271, 24);
        ChatAdapterUtils.toKeyCodes(25, 26, 27, 28, 7);
        ChatAdapterUtils.toKeyCodes(8, 9, 10, 11, 12);
        ChatAdapterUtils.toKeyCodes(13, 14, 15, 16, 81);
        ChatAdapterUtils.toKeyCodes(69, 17, 70, 18, 29);
        ChatAdapterUtils.toKeyCodes(30, 31, 32, 33, 34);
        ChatAdapterUtils.toKeyCodes(35, 36, 37, 38, 39);
        ChatAdapterUtils.toKeyCodes(40, 41, 42, 43, 44);
        ChatAdapterUtils.toKeyCodes(45, 46, 47, 48, 49);
        ChatAdapterUtils.toKeyCodes(50, 51, 52, 53, 54);
        ChatAdapterUtils.toKeyCodes(55, 56, 57, 58, 59);
        ChatBaseHolder.keyCode(60);
        KEY_TAB = ChatBaseHolder.keyCode(61);
        ChatBaseHolder.keyCode(62);
        ChatBaseHolder.keyCode(63);
        ChatBaseHolder.keyCode(64);
        ChatBaseHolder.keyCode(65);
        KEY_ENTER = ChatBaseHolder.keyCode(66);
        ChatBaseHolder.keyCode(67);
        ChatBaseHolder.keyCode(112);
        KEY_ESCAPE = ChatBaseHolder.keyCode(111);
        ChatAdapterUtils.toKeyCodes(113, 114, 115, 116, 117);
        ChatAdapterUtils.toKeyCodes(118, 119, 120, 121, 122);
        ChatAdapterUtils.toKeyCodes(123, 124, 277, 278, 279);
        ChatAdapterUtils.toKeyCodes(68, 71, 72, 76, 73);
        ChatAdapterUtils.toKeyCodes(74, 75, 77, 78, 79);
        ChatBaseHolder.keyCode(80);
        ChatBaseHolder.keyCode(82);
        ChatBaseHolder.keyCode(83);
        ChatBaseHolder.keyCode(84);
        // Page up and down likewise use adjacent arguments 92 and 93.
        KEY_PAGE_UP = ChatBaseHolder.keyCode(92);
        KEY_PAGE_DOWN = ChatBaseHolder.keyCode(93);
        ChatAdapterUtils.toKeyCodes(94, 95, 96, 97, 98);
        ChatAdapterUtils.toKeyCodes(99, 100, 101, 102, 103);
        ChatAdapterUtils.toKeyCodes(104, 105, 106, 107, 108);
        ChatAdapterUtils.toKeyCodes(109, 110, 188, 189, 190);
        ChatAdapterUtils.toKeyCodes(191, 192, 193, 194, 195);
        ChatAdapterUtils.toKeyCodes(196, 197, 198, 199, 200);
        ChatAdapterUtils.toKeyCodes(201, 202, 203, 125, 131);
        ChatAdapterUtils.toKeyCodes(132, 133, 134, 135, 136);
        ChatAdapterUtils.toKeyCodes(137, 138, 139, 140, 141);
        ChatAdapterUtils.toKeyCodes(142, 143, 144, 145, 146);
        ChatAdapterUtils.toKeyCodes(147, 148, 149, 150, 151);
        ChatAdapterUtils.toKeyCodes(152, 153, 154, 155, 156);
        ChatBaseHolder.keyCode(157);
        ChatBaseHolder.keyCode(158);
        ChatBaseHolder.keyCode(159);
        KEY_NUMPAD_ENTER = ChatBaseHolder.keyCode(160);
        ChatAdapterUtils.toKeyCodes(161, 162, 163, 126, 127);
        ChatAdapterUtils.toKeyCodes(85, 86, 130, 87, 88);
        ChatAdapterUtils.toKeyCodes(89, 90, 128, 222, 129);
        ChatAdapterUtils.toKeyCodes(226, 272, 273, 274, 275);
        ChatAdapterUtils.toKeyCodes(91, 164, 165, 166, 167);
        ChatAdapterUtils.toKeyCodes(168, 169, 170, 171, 172);
        ChatAdapterUtils.toKeyCodes(173, 174, 175, 176, 177);
        ChatAdapterUtils.toKeyCodes(178, 179, 180, 181, 182);
        ChatAdapterUtils.toKeyCodes(183, 184, 185, 186, 187);
        ChatAdapterUtils.toKeyCodes(204, 205, 206, 207, 208);
        ChatAdapterUtils.toKeyCodes(209, 210, 211, 212, 213);
        ChatAdapterUtils.toKeyCodes(214, 215, 216, 217, 218);
        ChatAdapterUtils.toKeyCodes(219, 220, 221, 223, 224);
        ChatAdapterUtils.toKeyCodes(276, 225, 229, 230, 231);
        ChatAdapterUtils.toKeyCodes(232, 233, 234, 235, 236);
        ChatAdapterUtils.toKeyCodes(237, 238, 239, 240, 241);
        ChatAdapterUtils.toKeyCodes(242, 243, 244, 245, 246);
        ChatAdapterUtils.toKeyCodes(247, 248, 249, 250, 251);
        ChatAdapterUtils.toKeyCodes(252, 253, 254, 255, 256);
        ChatAdapterUtils.toKeyCodes(257, 258, 264, 265, 266);
        ChatAdapterUtils.toKeyCodes(267, 284, 285, 286, 287);
        ChatBaseHolder.keyCode(288);
    }
}
