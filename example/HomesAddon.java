// Example addon: stores homes as rows, reads them back and runs in the stand-in host.
import de.galvedor.api.AwdAddon;
import de.galvedor.api.Row;
import de.galvedor.api.Table;
import de.galvedor.host.StandInHost;
import java.util.Map;

public class HomesAddon extends AwdAddon {

    public static void main(String[] args) throws Exception {
        new StandInHost("Homes").run(new HomesAddon(), 5);
    }

    @Override
    public void onEnable() {
        Table homes = ctx().table("homes", "owner");
        homes.put(Row.of("alex:base", Map.of("owner", "alex", "world", "world")).with("y", 64)).join();
        // Here y is stored as text, and getLong still parses "12" back to a number when it is
        // read.
        homes.put(Row.of("alex:mine").with("owner", "alex").with("world", "nether").with("y", "12")).join();
        homes.put(Row.of("sam:farm").with("owner", "sam").with("world", "world").with("y", 70)).join();
        Row base = homes.get("alex:base").join().orElseThrow();
        ctx().logger().info("by key: " + base + ", y = " + base.getLong("y", 0));
        // Matches alex:base and sam:farm but not alex:mine, whose world is nether.
        ctx().logger().info("in world: " + homes.find("world", "world").join());
        ctx().runLater(2, () -> homes.find("owner", "alex").thenAccept(rows -> ctx().logger().info("alex's homes later: " + rows)));
    }

    @Override
    public void onDisable() {
        ctx().logger().info("homes stored: " + ctx().storage().table("homes", "owner").count().join());
    }
}
