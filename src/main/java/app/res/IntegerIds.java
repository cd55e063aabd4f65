/*
 * Defines five fixed integer identifiers, each starting with 0x7f09 and equal to the hex number
 * its name ends with. Because they are non-final static fields, they are read at run time.
 */
package app.res;

public abstract class IntegerIds
{
    public static int integer_7f090000 = 0x7f090000;
    public static int integer_7f090005 = 0x7f090005;
    public static int integer_7f090033 = 0x7f090033;
    public static int integer_7f09004f = 0x7f09004f;
    public static int integer_7f090070 = 0x7f090070;
}
