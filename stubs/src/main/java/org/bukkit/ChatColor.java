// Stand-in for Bukkit's ChatColor: only the translation of alternate colour codes.
package org.bukkit;

public enum ChatColor {
    ;

    public static String translateAlternateColorCodes(char altChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) >= 0) {
                // Bukkit also lowercases the code letter; this stub keeps its case.
                chars[i] = '§';
            }
        }
        return new String(chars);
    }
}
