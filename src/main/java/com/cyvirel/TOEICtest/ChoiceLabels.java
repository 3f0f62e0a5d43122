/*
 * Choice prefixes indexed 1 to 4 to match the answer numbers. Index 0 is empty.
 */
package com.cyvirel.TOEICtest;

public class ChoiceLabels {
    private static final Boolean debugFlag = false;
    public static final String[] choiceLabels = new String[]{"", "(A) ", "(B) ", "(C) ", "(D) "};

}
