package name.mirarex;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InfinityLembasDoompie implements ModInitializer {
	public static final String MOD_ID = "lotr_artifacts";

    // This logger is used to write text to the console and the log file.
    // It is considered best practice to use your mod id as the logger's name.
    // That way, it's clear which mod wrote info, warnings, and errors.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {

		LOGGER.info("Spustena inicializace modu Artefakty DoomPie!");
		// Calling registerEntities loads ModEntities, whose static fields do the entity
		// registration. The method itself only logs.
		ModItems.registerModItems();
		ModEntities.registerEntities();
	}
}
