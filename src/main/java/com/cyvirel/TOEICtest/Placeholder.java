/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cyvirel.TOEICtest;

class Placeholder {

}
