package net.steamcrafted.craftable2.app;

/**
 * One ingredient in a flat recipe tree: its depth, its count per craft and its path.
 */
public class ResourcecountModel$ResourceCountItem
{
    final ResourcecountModel owner;
    public ResourcecountModel$ResourceCountItem(ResourcecountModel _owner, int position, String itemname, int amount)
    {
        owner = _owner;
        this.amount = 1;
        this.amountInRecipe = 1;
        this.position = position;
        this.itemname = itemname;
        this.amountInRecipe = amount;
    }
    public double amount;
    public int amountInRecipe;
    public int position;
    public String breadcrumbs;
    public String itemname;

    public void addAmount()
    {
        amount++;
    }

    public void setBreadCrumbs(String[] breadcrumbs)
    {
        // Joined with leading commas, so {"non","plank"} gives ",non,plank". This string
        // identifies duplicates.
        this.breadcrumbs = "";
        for (String item : breadcrumbs)
        {
            this.breadcrumbs += "," + item;
        }
    }
}
