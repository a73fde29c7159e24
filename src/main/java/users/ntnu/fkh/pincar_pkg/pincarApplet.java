/*
 * Embeds the model in a web page: init adds resource search paths, builds a pincar inside the
 * parent frame when one exists and without it otherwise, and starts the simulation; reset,
 * initialize and stop forward to the model.
 */
package users.ntnu.fkh.pincar_pkg;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * pincarApplet
 * Applet to embed pincar
 **/
public class pincarApplet 
   extends org.colos.ejs.library.LauncherApplet 
{
  public void init () {
	    
    super.init();
    ResourceLoader.addSearchPath (getCodeBase ()+ "users/ntnu/fkh/");
	ResourceLoader.addSearchPath ("users/ntnu/fkh/");
		
    if ((getParentFrame() != null) && (getParentFrame() instanceof java.awt.Frame)) 
    {
              
      // Both branches pass autoplay true and null arguments; only the frame handling differs.
      _model = new pincar("Frame", getParentFrame(), getCodeBase(),this,null, true);
      _simulation = _model.getSimulation ();
      _view = _model.getView ();
              
    } else {
              
      _model = new pincar (null, null, getCodeBase(),this, null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView(); 
              
    }
          
    _simulation.initEmersion();
  } // end of init method

  public void _reset () {_model._reset();}

  public void _initialize () {_model._initialize();}

  public void stop () {_model._onExit();}

  }
