/*
 * Declares an empty public class Sender with no members.
 */
package com.galrorex.wellwebview;

public class Sender {
}
