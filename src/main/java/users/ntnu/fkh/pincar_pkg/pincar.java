/*
 * Simulates a car rolling along a straight slope while it carries a particle on a spring that can
 * launch it, and connects that model to the library's simulation framework. reset sets every field
 * to its starting value, builds the slope polygon and creates the ODE wrapper. initialize then
 * runs dragAction to place the car and particle on the slope, and copies the fields into the
 * solver state. On each tick, step advances the eleven-entry state with an Euler–Richardson
 * solver, and update runs _constraints1, which catches the particle and pauses at the right edge.
 * The shared stage field (0 riding, 1 spring extending, 2 free flight) selects the particle's
 * acceleration in the rate methods and the constraints.
 */
package users.ntnu.fkh.pincar_pkg;

import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * pincar
 * pincar Model code
 */
public class pincar
        extends org.colos.ejs.library.AbstractModel 
{
	/**
	 * pincarSimulation's constructor sets this to itself before returning, because this class's
	 * constructor only assigns it after that constructor has finished.
	 */
	public pincarSimulation  _simulation = null;
	public pincarView        _view = null;
	public pincar            _model = this;

	// ---------------------------------
	// Public static methods
	// ---------------------------------

	public static String _getEjsModel () 
	{
		return "users/ntnu/fkh/pincar.xml";
	}

	public static String _getModelDirectory() 
	{
		return "users/ntnu/fkh/";
	}

	// Resources
	public static Set<String> _getEjsResources () { return new HashSet<String>(); }


	/**
	 * Main method to launch the program in standalone mode.
	 */
	public static void main (String[] args) {
	      
		// ---------------------------------
		// Look and feel
		// ---------------------------------
		String lookAndFeelClassName = null;
	      
		// Windows stay decorated unless -_doNotDecorateWindows appears; if both flags are given,
		// the later one wins.
		boolean decorateDialogs=true;

		if ((args != null) && (args.length > 0)) 
		{
			for (int i = 0; i < args.length; i++) {
				if (args[i].equals ("-_lookAndFeel")) {
					// The flag takes the following argument as the class name, and the increment
					// makes the loop skip that argument.
					lookAndFeelClassName = args[++i]; // Next element in the array
				} else if (args[i].equals ("-_decorateWindows")) {
					decorateDialogs=true;
				} else if (args[i].equals ("-_doNotDecorateWindows")) {
					decorateDialogs=false;
				}
			}
		}
			 
		// The look and feel changes only when the flag was given, so the platform default stays
		// otherwise.
		if ((lookAndFeelClassName != null)) {
			OSPRuntime.setLookAndFeel(decorateDialogs, lookAndFeelClassName); 
		}
			
		// ---------------------------------
		// Sets the path to the resource loader
		// ---------------------------------
		ResourceLoader.addSearchPath("users/ntnu/fkh/");

		// ---------------------------------
		// Determines if it is under EJS
		// ---------------------------------
		boolean underEjs=false;
		try {
			// Any value of the osp_ejs property counts as running under the authoring environment;
			// if reading the property throws, the catch below treats the run as standalone.
			underEjs = (System.getProperty("osp_ejs") != null); // Running under EJS?
			if (underEjs)
				Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");

		} catch (Exception exc) {
			underEjs = false;
		}

		// ---------------------------------
		// Sets the default screen that is used for this simulation
		// ---------------------------------
		try { 
			// A missing or non-numeric "screen" property makes parseInt throw, and the empty catch
			// keeps the default screen.
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); 
		} catch (Exception exc) {
		}

		// ---------------------------------
		// Path to library
		// ---------------------------------
		if (!underEjs)
			Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");

		// ---------------------------------
		// Creates the model instance
		// ---------------------------------
		new pincar (args);

	}

	// ---------------------------------
	// Constructor
	// ---------------------------------

	/**
	 * Creates a new instance of pincar
	 */
	public pincar () {
		// Builds the model without autoplay and without arguments, whereas the String[]
		// constructor used by main passes autoplay true.
		this (null, null, null, null, null, false);
	}

	/**
	 * Creates a new instance of pincar
	 */
	public pincar (String[] args) {
		this (null, null, null, null, args, true);
	}

	/**
	 * The applet calls this constructor directly; the other two delegate here with null window
	 * details.
	 */
	public pincar (final String _name, final java.awt.Frame _frame, final java.net.URL _url, final org.colos.ejs.library.LauncherApplet _applet, String[] _args, boolean _autoplay) {

		super ();
		__theArguments = _args;
		__theApplet = _applet;
		java.text.NumberFormat _format = java.text.NumberFormat.getInstance();
		if (_format instanceof java.text.DecimalFormat) 
		{
			java.text.DecimalFormatSymbols _symbols = ((java.text.DecimalFormat) _format).getDecimalFormatSymbols();
			_symbols.setDecimalSeparator ('.');
		}

		// The simulation constructor calls reset, so the fields, the X/Y arrays and the solver all
		// exist once it returns; only then are the arguments processed.
		_simulation = new pincarSimulation (this, _name, _frame, _url, _autoplay);
		_view = (pincarView) _simulation.getView();
		_simulation.processArguments(_args);
	}

	// ---------------------------------
	// Standard AbstractModel methods
	// ---------------------------------

	public org.colos.ejs.library.View getView() {
		return _view;
	}

	public org.colos.ejs.library.Simulation getSimulation() {
		return _simulation;
	}

	/**
	 * Rebuilds the solver from the current field values; initialize calls this after dragAction so
	 * that integration starts from the repositioned car.
	 */
	public void _resetSolvers () {  
		_ODEi_evolution1.resetSolver();  
		_external.resetIC();  
	}

	public String _externalInitCommand (String _command) {
		return "";
	}

	public synchronized void _externalSetValues (boolean _doExtInit, org.colos.ejs.library.external.ExternalApp _target) {
	}

	public synchronized void _externalGetValues (boolean _doExtInit, org.colos.ejs.library.external.ExternalApp _target) {
	}

	// ---------------------------------
	// Variables
	// ---------------------------------
	private _ODE_evolution1 _ODEi_evolution1;

	/**
	 * The geometry follows from range; with 200, xmin is -200, xmax 200, ymin -100, ymax 100, size
	 * 10, size3 30, size32 15, h 15, hmax 25 and yp2 -90. reset repeats these initializers in the
	 * same order, so a change to a dependency has to be made in both places.
	 */
	public double    range                       =      200         ;
	public double    range2                      =      (range * 2)         ;
	public double    xmin                        =      -range         ;
	public double    xmax                        =      range         ;
	public double    ymin                        =      (-range / 2)         ;
	public double    ymax                        =      (range / 2)         ;
	public double    t                           =      0         ;
	public double    dt                          =      0.05         ;
	public double    size                        =      (range / 20)         ;
	public double    size2                       =      (size / 2)         ;
	public double    size3                       =      (size * 3)         ;
	public double    size32                      =      (size3 / 2)         ;
	public String    label                       =      "play"         ;
	public double    h                           =      (size*(1.5))         ;
	public double    vh                          =      0         ;
	public double    hmax                        =      (size * 2.5)         ;
	public double    sx                          =      0         ;
	public double    sy                          =      h         ;
	public double    zero                        =      0         ;
	public double    ascale                      =      5         ;
	public String    l_play                      =      "play"         ;
	public String    l_pause                     =      "pause"         ;
	public String    l_reset                     =      "reset"         ;
	public String    l_init                      =      "initialize"         ;
	public String    l_vi                        =      "Vi=0.0"         ;
	public String    l_jump                      =      "jump"         ;
	public String    l_show                      =      "show"         ;
	public double    yp                          =      0         ;
	public double    yp2                         =      (ymin + size)         ;
	/**
	 * Vertices of the slope outline, created in reset: (xmin,ymin), (xmin,yp), (xmax,yp2),
	 * (xmax,ymin); dragAction later updates only Y[1].
	 */
	public double[]    X;
	public double[]    Y;
	/**
	 * Slope angle from left height yp to right height yp2 over width range2. With yp 0 and yp2
	 * -90, atan2(-90,400) gives sin -90/410 ≈ -0.2195 and cos 400/410 ≈ 0.9756, so the slope
	 * descends to the right.
	 */
	public double    cta                         =      (java.lang.Math.atan2(yp2 - yp, range2))         ;
	public double    sc                          =      (java.lang.Math.sin(cta))         ;
	public double    cs                          =      (java.lang.Math.cos(cta))         ;
	public double    x                           =      (xmin + size32)         ;
	public double    y                           =      (yp + size32)         ;
	public double    v0                          =      (range / 10)         ;
	public double    vx                          =      v0         ;
	public double    vy                          =      0         ;
	public double    x2                          =      x         ;
	public double    y2                          =      (y + size)         ;
	public double    vx2                         =      0         ;
	public double    vy2                         =      0         ;
	/**
	 * gx and gy hold gravity's component along the slope; dragAction sets them from g and the
	 * angle.
	 */
	public double    g                           =      9.8         ;
	public double    gx                          =      0         ;
	public double    gy                          =      0         ;
	/**
	 * 0 means the particle rides the car, 1 means the spring is extending, 2 means the particle is
	 * in free flight.
	 */
	public double    stage                       =      0         ;
	public double    m                           =      1         ;
	public double    k                           =      5         ;
	public double    ax                          =      0         ;
	public double    ay                          =      0         ;
	public double    ax2                         =      0         ;
	public double    ay2                         =      0         ;

	// ---------------------------------
	// _initialization1 method
	// ---------------------------------

	public void _initialization1 () {

		dragAction ();
	}


	// ---------------------------------
	// Variables for ODEs
	// ---------------------------------

	// state  #0 x
	//        #1 vx
	//        #2 y
	//        #3 vy
	//        #4 x2
	//        #5 vx2
	//        #6 y2
	//        #7 vy2
	//        #8 h
	//        #9 vh
	//        #10 t
	//


	private class _ODE_evolution1 implements org.opensourcephysics.numerics.ODE {

		private org.opensourcephysics.numerics.EulerRichardson __solver = null;
		private double[] __state = null;

		_ODE_evolution1() {
			initArrays ();

			resetSolver();
		}

		private void initArrays() {
			// The eleven slots follow the order in the state table above, and resetSolver, step
			// and getRate must all use that same order.
			__state = new double[11]; 
		}

		/**
		 * Copies the fields into the state and creates a new solver with the current dt, which
		 * discards anything the previous solver held.
		 */
		void resetSolver() {
			int i = 0;
			__state[i++] = x;
			__state[i++] = vx;
			__state[i++] = y;
			__state[i++] = vy;
			__state[i++] = x2;
			__state[i++] = vx2;
			__state[i++] = y2;
			__state[i++] = vy2;
			__state[i++] = h;
			__state[i++] = vh;
			__state[i++] = t;

			__solver = new org.opensourcephysics.numerics.EulerRichardson (this);
			__solver.initialize (dt);  
		}

		/**
		 * Fields are copied in before each step and back out after it, so changes made between
		 * steps by drags or constraints take effect; a new dt is applied first.
		 */
		void step () {
			if (dt != __solver.getStepSize())
				__solver.setStepSize(dt);

			int i = 0;

			__state[i++] = x ; 
			__state[i++] = vx ; 
			__state[i++] = y ; 
			__state[i++] = vy ; 
			__state[i++] = x2 ; 
			__state[i++] = vx2 ; 
			__state[i++] = y2 ; 
			__state[i++] = vy2 ; 
			__state[i++] = h ; 
			__state[i++] = vh ; 
			__state[i++] = t ; 
			__solver.step ();

			i = 0;

			x  = __state[i++] ; 
			vx  = __state[i++] ; 
			y  = __state[i++] ; 
			vy  = __state[i++] ; 
			x2  = __state[i++] ; 
			vx2  = __state[i++] ; 
			y2  = __state[i++] ; 
			vy2  = __state[i++] ; 
			h  = __state[i++] ; 
			vh  = __state[i++] ; 
			t  = __state[i++] ; 
		} // end of _step method

		public double[] getState() {
			return __state;
		}

		/**
		 * The car's acceleration is the constant slope gravity, the particle's comes from
		 * getAx/getAy, and the spring length's comes from springA; time advances at rate 1.
		 * Assigning ax, ay, ax2 and ay2 here leaves the last evaluated accelerations in the
		 * fields. springA can change stage and vh, so a stage switch can happen between the
		 * solver's intermediate evaluations within one step.
		 */
		public void getRate (double[] _state, double[] _rate) {
			int listIndex = 0;

			double  x = _state[listIndex++] ; 
			double  vx = _state[listIndex++] ; 
			double  y = _state[listIndex++] ; 
			double  vy = _state[listIndex++] ; 
			double  x2 = _state[listIndex++] ; 
			double  vx2 = _state[listIndex++] ; 
			double  y2 = _state[listIndex++] ; 
			double  vy2 = _state[listIndex++] ; 
			double  h = _state[listIndex++] ; 
			double  vh = _state[listIndex++] ; 
			double  t = _state[listIndex++] ; 


			listIndex = 0;
			_rate[listIndex++] = vx ; 
			_rate[listIndex++] = ax = gx ; 
			_rate[listIndex++] = vy ; 
			_rate[listIndex++] = ay = gy ; 
			_rate[listIndex++] = vx2 ; 
			_rate[listIndex++] = ax2 = getAx(h) ; 
			_rate[listIndex++] = vy2 ; 
			_rate[listIndex++] = ay2 = getAy(h) ; 
			_rate[listIndex++] = vh ; 
			_rate[listIndex++] = springA(h) ; 
			_rate[listIndex++] = 1 ; 

		} // end of getRate

	} // end of _ODE_evolution1 class

	// ---------------------------------
	// _constraints1 method
	// ---------------------------------

	public void _constraints1 () {

		// In free flight the spring is held at full length hmax. Once the particle falls below the
		// car's top point y+size*cs, it takes the car's velocity and rides again.
		if (stage == 2) { 
			vh = 0;
			h = hmax; //maintain hmax during free flight
			if (y2 < y+size*cs) {
				vx2 = vx; 
				vy2 = vy; //set particle speed to the car's speed
				stage = 0;   //back to normal free flight
			}
		}

		// The spring vector is h along the slope normal (-sc, cs); with h 15 and the example
		// angle, sx ≈ 3.29 and sy ≈ 14.63.
		sx = -h*sc;
		sy = h*cs;
		// Stops the run once the car passes the right edge.
		if (x>xmax) _pause ();
	} // end of _constraints1 method

	// ---------------------------------
	// Custom methods
	// ---------------------------------

	public void playpause () {

		// This compares references, so label must hold the very object in l_play; playpause and
		// zh_tw assign it from the fields, and the identical literals "play" used in reset are the
		// same interned object.
		if (label == l_play) {
			label = l_pause;
			_play ();
		} else {
			label = l_play;
			_pause ();
		}
	} 

	/**
	 * Swaps in Traditional Chinese labels and points label at the new l_play so that playpause's
	 * reference comparison still matches, then reinitializes.
	 */
	public void zh_tw () {

		l_play = "播放";
		l_reset = "重設";
		l_pause = "暫停";
		l_init = "初始化";
		l_vi = "初速度=0.0";
		l_show = "顯示";
		l_jump = "彈跳";
		label = l_play;
		_initialize ();
	} 

	public void locale (String  _locale) {

		// Only "zh_tw" changes anything; other values leave the labels alone, and a null argument
		// throws.
		if (_locale.equals("zh_tw")) {
			zh_tw ();
		}

	} 

	/**
	 * Places the car and particle for the current yp and yp2 and aims the starting velocity along
	 * the slope; it needs Y, which reset allocates. With the example angle, x = -200 +
	 * 15*(0.9756+0.2195) ≈ -182.07 and y = 15*(0.9756-0.2195) ≈ 11.34, which is the point (15,15)
	 * rotated by the angle, and vx ≈ 19.51, vy ≈ -4.39.
	 */
	public void dragAction () {

		h = size*1.5;
		vh = 0;
		cta = java.lang.Math.atan2(yp2-yp, range2);
		sc = java.lang.Math.sin(cta);
		cs = java.lang.Math.cos(cta);
		y = yp+size3/2;
		Y[1] = yp;
		x = xmin + size32*(cs-sc);
		y = yp + size32*(cs+sc);
		sx = -h*sc;
		sy = h*cs;
		// The particle starts size units out from the car centre along the slope normal.
		x2 = x - size*sc;
		y2 = y + size*cs;
		vx2 = vx = v0*cs;
		vy2 = vy = v0*sc;
		stage = 0;
		// This is -g·sinθ along the slope direction (cs, sc); in the example gx ≈ 2.10 and gy ≈
		// -0.47, so the car speeds up going down the slope.
		gx = -g*sc*cs;
		gy = -g*sc*sc;
	} 

	public void jump () {

		// Only the stage changes here; the spring starts acting at the next rate evaluation.
		stage = 1;  //compress the spring
	} 

	/**
	 * In stage 1, while the length is below hmax, it returns k(hmax-hh)/m; with k 5, m 1, hh 15
	 * and hmax 25 that gives 50. Once the length reaches hmax it sets vh to 0 and stage to 2 and
	 * returns 0, and in stages 0 and 2 it returns 0.
	 */
	public double  springA (double  hh) {

		if (stage == 1) {                 //while the spring is being compressed
			if (hh < hmax) {      //so the spring is not fully compressed
				return k * (hmax-hh)/m;  //the spring acceleration is given
			} else {  //the spring is fully compressed
				vh = 0;
				hh = hmax;
				stage = 2;   //free flight of particle at hmax
			}
		}
		return 0;
	} 

	/**
	 * In stage 1 the spring acceleration acts along the normal, whose x part is -sc. In stage 2
	 * the result is 0, so the particle's horizontal velocity stays constant.
	 */
	public double  getAx (double  h) {

		if (stage == 0) { return gx;} //normal free flight (unrestricted particle)
		else {
			if (stage == 1) { //while the spring is being compressed
				return gx-springA(h)*sc; //total acceleration incl spring acceleration
			}
		}
		return 0;
	} 

	/**
	 * In stage 2 the particle feels full gravity -g instead of the slope component.
	 */
	public double  getAy (double  h) {

		if (stage == 0) { return gy;} //normal free flight (unrestricted particle)
		else {
			if (stage == 1) { //while the spring is being compressed
				return gy+springA(h)*cs; //total acceleration incl spring acceleration
			} else {
				if (stage == 2) { return -g; } //free flight of particle at hmax
			}
		}
		return 0;
	} 

	/**
	 * Resets the left height to 0, then places everything again.
	 */
	public void caseA () {

		yp = 0;
		dragAction ();
	} 

	// ---------------------------------
	// Actions
	// ---------------------------------

	public double _method_for_Vxi_maximum () {

		// With the default xmax, the Vxi slider's upper limit is 50.
		return xmax / 4;
	}

	/**
	 * Each action method disables the loop around its change and enables it again afterwards.
	 */
	public void _method_for_Vxi_dragaction () {

		_simulation.disableLoop ();
		dragAction();
		_simulation.enableLoop ();
	}

	public void _method_for_reset_action () {

		_simulation.disableLoop ();
		_reset();
		_simulation.enableLoop ();
	}

	public void _method_for_initialize_action () {

		_simulation.disableLoop ();
		_initialize();
		_simulation.enableLoop ();
	}

	public void _method_for_playpause_action () {

		_simulation.disableLoop ();
		playpause();
		_simulation.enableLoop ();
	}

	public void _method_for_jump_action () {

		_simulation.disableLoop ();
		jump();
		_simulation.enableLoop ();
	}

	/**
	 * The box is drawn 2.5 units above the car centre with the default size.
	 */
	public double _method_for_box_y () {

		return y + size2 / 2;
	}

	/**
	 * The spring's base sits size units below the car centre along the slope normal.
	 */
	public double _method_for_Spring_x () {

		return x + size*sc;
	}

	public double _method_for_Spring_y () {

		return y - size*cs;
	}

	/**
	 * With the defaults, yp can range from -90 to 70.
	 */
	public double _method_for_yp_minimum () {

		return ymin + size;
	}

	public double _method_for_yp_maximum () {

		return ymax - size3;
	}

	public void _method_for_yp_dragaction () {

		_simulation.disableLoop ();
		dragAction();
		_simulation.enableLoop ();
	}

	// ---------------------------------
	// reset method with initial values
	// ---------------------------------
	public synchronized void reset () {

		// Each assignment reads only values set above it, so reordering these lines changes the
		// derived results.
		range                       =      200         ;
		range2                      =      (range * 2)         ;
		xmin                        =      -range         ;
		xmax                        =      range         ;
		ymin                        =      (-range / 2)         ;
		ymax                        =      (range / 2)         ;
		t                           =      0         ;
		dt                          =      0.05         ;
		size                        =      (range / 20)         ;
		size2                       =      (size / 2)         ;
		size3                       =      (size * 3)         ;
		size32                      =      (size3 / 2)         ;
		label                       =      "play"         ;
		h                           =      (size*(1.5))         ;
		vh                          =      0         ;
		hmax                        =      (size * 2.5)         ;
		sx                          =      0         ;
		sy                          =      h         ;
		zero                        =      0         ;
		ascale                      =      5         ;
		l_play                      =      "play"         ;
		l_pause                     =      "pause"         ;
		l_reset                     =      "reset"         ;
		l_init                      =      "initialize"         ;
		l_vi                        =      "Vi=0.0"         ;
		l_jump                      =      "jump"         ;
		l_show                      =      "show"         ;
		yp                          =      0         ;
		yp2                         =      (ymin + size)         ;
		X                           = new double[]{xmin, xmin, xmax, xmax};
		Y                           = new double[]{ymin, yp, yp2, ymin};
		cta                         =      (java.lang.Math.atan2(yp2 - yp, range2))         ;
		sc                          =      (java.lang.Math.sin(cta))         ;
		cs                          =      (java.lang.Math.cos(cta))         ;
		x                           =      (xmin + size32)         ;
		y                           =      (yp + size32)         ;
		v0                          =      (range / 10)         ;
		vx                          =      v0         ;
		vy                          =      0         ;
		x2                          =      x         ;
		y2                          =      (y + size)         ;
		vx2                         =      0         ;
		vy2                         =      0         ;
		g                           =      9.8         ;
		gx                          =      0         ;
		gy                          =      0         ;
		stage                       =      0         ;
		m                           =      1         ;
		k                           =      5         ;
		ax                          =      0         ;
		ay                          =      0         ;
		ax2                         =      0         ;
		ay2                         =      0         ;
		// The new wrapper copies the freshly reset fields into its state.
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	// ---------------------------------
	// initialize and relatives
	// ---------------------------------
	public synchronized void initialize () {
		// dragAction must run before _resetSolvers so that the solver starts from the placed
		// positions.
		_initialization1 ();
		_resetSolvers ();
	}

	public synchronized void step () {
		_ODEi_evolution1.step ();
	}

	public synchronized void update () {
		_constraints1 ();
	}

	public void _freeMemory () {

		X = null ;
		Y = null ;

		// After this, step throws until reset creates the wrapper again.
		_ODEi_evolution1 = null;
		System.gc();
	} // end of _freeMemory method

}
