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
		// Sorts by percent, highest first. The difference is cut to an int, so 0.504 and 0.5
		// compare equal.
		return (int) (other.percent * 100 - this.percent * 100);
	}
}
