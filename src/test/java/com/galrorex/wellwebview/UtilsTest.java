/*
 * Checks how Utils.SetUrl splits a custom-scheme URL into scheme, host and argument pairs, and
 * that it refuses a URL with a space. GetArgsDictionary returns the pairs comma-joined and sorted
 * by key.
 */
package com.galrorex.wellwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void customSchemeUrlWithARepeatedKeyKeepsEveryValue() {
        assertTrue(Utils.SetUrl("wellwebview://open?a=1&b=2&a=3"));

        assertEquals("wellwebview", Utils.GetScheme());
        assertEquals("open", Utils.GetHost());
        // Sorting is by key only, so a=1 and a=3 keep their order and both come before b=2.
        assertEquals("a=1,a=3,b=2", Utils.GetArgsDictionary());
    }

    @Test
    public void emptyValuesFlagsAndEqualsSignsInValuesAreKept() {
        assertTrue(Utils.SetUrl("wellwebview://open?a=&flag&b=x=y"));

        assertEquals("a=,b=x=y,flag=", Utils.GetArgsDictionary());
    }

    @Test
    public void malformedUrlIsRefused() {
        assertFalse(Utils.SetUrl("wellwebview://open?a=1 2"));
    }
}
