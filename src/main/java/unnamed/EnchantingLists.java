/*
 * Holds a names vector and an ids vector beside the given EnchantingPojo; both vectors start null.
 */
package unnamed;

import java.util.Vector;

import net.steamcrafted.craftable2.app.dataStructs.EnchantingPojo;

public class EnchantingLists{
    public Vector<String> names;
    public Vector<Integer> ids;
    final EnchantingPojo pojo;

    public EnchantingLists(EnchantingPojo pojo){
        this.pojo = pojo;
    }

}
