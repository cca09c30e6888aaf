/*
 * Loads the mod's tuning values from a plain-text file of name = value lines and publishes them as
 * HarderHunger statics. reload resets every field to its default, lets load overwrite the ones it
 * finds in the file, then copies all seven into HarderHunger, so keys missing from the file keep
 * their defaults. load writes the file through save when the file is absent or its version is
 * below VERSION. A failed read leaves the file untouched.
 */
package net.zenravik.harderhunger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.Locale;
import java.util.Scanner;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Config {
	
	private static final Logger logger = LogManager.getLogger(HarderHunger.class);
	/**
	 * Single holder of the parsed values. They reach the rest of the mod only through the copy in
	 * reload, so later changes to these fields have no effect until the next reload.
	 */
	public static final Config INSTANCE = new Config();
	/**
	 * A file whose version line is lower than this, or missing (read as 0), is rewritten with this
	 * number.
	 */
	public static final int VERSION = 1;
	
	public float exhaustionCoefficient;
	public float eatingCoefficient;
	public float saturationCoefficient;
	public int respawnFood;
	public float respawnHealth;
	public float respawnSaturation;
	public int regenerationTimer;
	
	public static void reload() {
		// Defaults must come first, because load only assigns fields whose keys appear; without
		// this a removed key would keep the value from the previous reload.
		INSTANCE.setDefaults();
		INSTANCE.load();
		HarderHunger.exhaustionCoefficient = INSTANCE.exhaustionCoefficient;
		HarderHunger.eatingCoefficient = INSTANCE.eatingCoefficient;
		HarderHunger.saturationCoefficient = INSTANCE.saturationCoefficient;
		HarderHunger.respawnFood = INSTANCE.respawnFood;
		HarderHunger.respawnHealth = INSTANCE.respawnHealth;
		HarderHunger.respawnSaturation = INSTANCE.respawnSaturation;
		HarderHunger.regenerationTimer = INSTANCE.regenerationTimer;
	}
	
	private void setDefaults() {
		exhaustionCoefficient = 2f;
		eatingCoefficient = 0.5f;
		saturationCoefficient = 1f;
		respawnFood = 10;
		respawnHealth = 10;
		respawnSaturation = 1;
		regenerationTimer = 40;
	}
	
	private void load() {

		// Stays 0 when the file has no version line or cannot be found, which triggers the rewrite
		// at the end of this method.
		int version = 0;
		
		try (BufferedReader reader = Files.newBufferedReader(HarderHunger.CONFIG_PATH)) {
			
			String line;
			int lineNumber = 0;
			
			while((line = reader.readLine()) != null) {
				lineNumber++;
				
				// Everything from '#' on is dropped, so 'respawnFood = 8 # more' becomes
				// 'respawnFood = 8' before trimming.
				int commentStart = line.indexOf('#');
				if(commentStart != -1) {
					line = line.substring(0, commentStart);
				}
				
				line = line.trim();
				
				if(line.length() == 0) {
					continue;
				}
				
				String errorPrefix = HarderHunger.CONFIG_PATH + ": line " + lineNumber + ": ";
				
				try (Scanner scanner = new Scanner(line)) {
					// US locale makes the decimal separator '.', so '0.75' parses whatever the
					// system locale is.
					scanner.useLocale(Locale.US);
					// The first token is everything before the '=', for example
					// 'exhaustionCoefficient' in 'exhaustionCoefficient = 1.5'.
					scanner.useDelimiter("\\s*=\\s*");
					
					if(!scanner.hasNext()) {
						logger.warn(errorPrefix + "parameter name is missing");
						continue;
					}
					String key = scanner.next().trim();
					// The number ends at the first space, so a word after it is not read as part of it.
					scanner.useDelimiter("\\s*=\\s*|\\s+");
					
					if(!scanner.hasNextDouble()) {
						logger.warn(errorPrefix + "value is missing/wrong/not a number");
						continue;
					}
					double value = scanner.nextDouble();
					
					switch (key) {
					
					case "version":
						// Integer settings are truncated toward zero, so 'respawnFood = 7.9'
						// stores 7.
						version = (int) value;
						break;
						
					case "exhaustionCoefficient":
						exhaustionCoefficient = (float) value;
						break;
						
					case "eatingCoefficient":
						eatingCoefficient = (float) value;
						break;
						
					case "saturationCoefficient":
						saturationCoefficient = (float) value;
						break;
						
					case "respawnFood":
						respawnFood = (int) value;
						break;
						
					case "respawnHealth":
						respawnHealth = (float) value;
						break;
						
					case "respawnSaturation":
						respawnSaturation = (float) value;
						break;
						
					case "regenerationTimer":
						regenerationTimer = (int) value;
						break;
						
					default:
						logger.warn(errorPrefix + "unrecognized parameter name: " + key);
						break;
					}
					
				}
			}
			
		}
		catch (NoSuchFileException e) {
			
			// Creates the file from the default values, since nothing was read.
			save();
			logger.info("Configuration file not found, default created");
			
		} catch (IOException e) {
			
			logger.warn("Could not read configuration file: ", e);
			// Leaves the file as it is, so a read that failed does not overwrite the user's settings.
			return;
			
		}
		
		// Rewrites the file from the current fields. This keeps the values read from it but drops
		// unknown keys and the user's own comments.
		if(version < VERSION) {
			logger.info("Configuration file belongs to older version, updating");
			save();
		}
		
	}
	
	/**
	 * Writes every setting with its current value under fixed comment lines. Float fields print
	 * with a decimal point, for example 2.0. Files.newBufferedWriter replaces any existing
	 * content, and a write failure is only logged.
	 */
	private void save() {
		
		try (BufferedWriter writer = Files.newBufferedWriter(HarderHunger.CONFIG_PATH)) {
			writer.write("version = "+VERSION+"\n");
			writer.write("\n");
			writer.write("# Coefficients\n");
			writer.write("\n");
			
			writer.write("# Vanilla coefficients are 1.0\n");
			writer.write("\n");
			
			writer.write("# Exhaustion Coefficient (float)\n");
			writer.write("exhaustionCoefficient = "+exhaustionCoefficient+"\n");
			writer.write("\n");
			
			writer.write("# Nourishment Coefficient (float)\n");
			writer.write("eatingCoefficient = "+eatingCoefficient+"\n");
			writer.write("\n");
			
			writer.write("# Saturation Coefficient (float)\n");
			writer.write("saturationCoefficient = "+saturationCoefficient+"\n");
			writer.write("\n");
			
			writer.write("\n");
			
			writer.write("# Respawn Food (int) (vanilla: 20)\n");
			writer.write("respawnFood = "+respawnFood+"\n");
			writer.write("\n");
			
			writer.write("# Respawn Health (float) (vanilla: 20.0)\n");
			writer.write("respawnHealth = "+respawnHealth+"\n");
			writer.write("\n");
			
			writer.write("# Respawn Saturation (float) (vanilla: 5.0)\n");
			writer.write("respawnSaturation = "+respawnSaturation+"\n");
			writer.write("\n");
			
			writer.write("# Regeneration Timer (ticks between health regeneration) (int) (vanilla: 10)\n");
			writer.write("regenerationTimer = "+regenerationTimer+"\n");
			writer.write("\n");
			
		} catch (IOException e) {
			logger.warn("Could not save configuration file: ", e);
		}
		
	}

	
	
}
