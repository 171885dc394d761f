/*
 * Deletes config.yml, runs the stub session in target/test-server and expects Steve to hold two
 * books, then replaces &6Welcome in the config, reloads it through givebook and checks the title
 * of the book Alex gets on joining.
 */
package pl.lorsavel.ajoinbook;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class MainTest {

    @Test
    public void sessionGivesBooksAndReloadReadsEditedConfig() throws Exception {
        Path config = Path.of("target/test-server/plugins/JoinBook/config.yml");
        Files.deleteIfExists(config);
        Bukkit.main(new String[] {"target/test-server"});
        Player steve = Bukkit.getPlayer("Steve");
        assertEquals(2, steve.items.size());
        Files.writeString(config, Files.readString(config).replace("&6Welcome", "<#FFF><#00FF00>&lHi"));
        Bukkit.server.dispatch(permission -> true, "givebook", "reload");
        // The six-digit color and &l are expected converted, while the three-digit <#FFF> stays as
        // written.
        assertEquals("<#FFF>§x§0§0§F§F§0§0§lHi", Bukkit.server.join("Alex").items.get(0).getItemMeta().title);
    }
}
