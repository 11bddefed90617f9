/*
 * Pairs a name with a percentage and orders holders so that sorting puts the highest percent
 * first.
 */
package net.steamcrafted.craftable2.app.dataStructs;

public class EnchantingHolder implements Comparable<EnchantingHolder>{
	public EnchantingHolder(String name, float percent){
		this.enchant = name;
		this.percent = percent;
	}
	public String enchant;
	public float percent;
	
	@Override
	public int compareTo(EnchantingHolder other){
		// Sorts by percent, highest first.
		return Float.compare(other.percent, this.percent);
	}
}
