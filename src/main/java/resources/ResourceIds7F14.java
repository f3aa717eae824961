/*
 * Holds nine public static, non-final int fields, each named after its own lowercase hex value,
 * all within 0x7f14 and ascending from 0x0124 to 0x0325.
 */
package resources;

public abstract class ResourceIds7F14
{
    public static int id7f140124     = 0x7f140124;
    public static int id7f140128     = 0x7f140128;
    public static int id7f140129     = 0x7f140129;
    public static int id7f14012a     = 0x7f14012a;
    public static int id7f140132     = 0x7f140132;
    public static int id7f140134     = 0x7f140134;
    public static int id7f140166     = 0x7f140166;
    public static int id7f1401c5     = 0x7f1401c5;
    public static int id7f140325     = 0x7f140325;
}
