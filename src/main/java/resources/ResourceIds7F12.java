/*
 * Holds seven public static, non-final int fields, each equal to the lowercase hex literal its
 * name spells, ascending within the high half 0x7f12.
 */
package resources;

public abstract class ResourceIds7F12
{
    public static int id7f120001     = 0x7f120001;
    public static int id7f120002     = 0x7f120002;
    public static int id7f120006     = 0x7f120006;
    public static int id7f120007     = 0x7f120007;
    public static int id7f12000b     = 0x7f12000b;
    public static int id7f12000f     = 0x7f12000f;
    public static int id7f120010     = 0x7f120010;
}
