package com.ralmeza.Library;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Wraps the shared server logger so every line is tagged with the plugin name.
 */
public class MineLibrary {
	//Logger
	public final Logger logger = Logger.getLogger("Minecraft");
	
	public String prefix;
	
	public PluginDescriptionFile pdffile;
	
	public MineLibrary(PluginDescriptionFile pdffile) {
		this.pdffile = pdffile;
		// Built once from the plugin name, e.g. "[Name]"; info() puts a space after it.
		this.prefix = "[" + this.pdffile.getName() + "]";
	}
	
	/**
	 * Logs info to the bukkit console.
	 * 
	 * @param message
	 * 		Message to log.
	 */
	public void info(String message) {
		logger.info(prefix + " " + message);
	}
	/**
	 * Gets the version of the plugin.
	 * 
	 * @return 
	 * 		Returns the plugin version.
	 */
	public String version() {
		return pdffile.getVersion();
	}
	/**
	 * Sends out enabled message.
	 */
	public void enabled() {
		logger.info(prefix + "Version " + version() + " is enabled.");
	}
	/**
	 * Sends out disabled message.
	 */
	public void disabled(){
		logger.info(prefix + "Version " + version() + " is disabled.");
	}
}
