/*
 * Shows a pie chart in an applet built from HTML parameters. init reads numeroValores, titulo and,
 * for each index i, valor<i> and nombre<i>; Torta1 then turns those pairs into a pie dataset and
 * installs the chart as the content pane.
 */
import java.awt.Font;
import java.util.Vector;

import javax.swing.JApplet;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.PieDataset;

public class Torta extends JApplet {
	// Declaracion Variables
	String numeroValores;
	String titulo;
	/**
	 * Parallel to valores: name i labels value i.
	 */
	Vector<String> nombreValores=new Vector();
	int N=0;
	Vector<String>valores=new Vector();


	public void Torta1() {

		JFreeChart chart=crearChart(crearDataset());
		setContentPane(new ChartPanel(chart));

	}	


	public void init(){
		// Leer Variables de HTML
		numeroValores=getParameter("numeroValores");
		N=(Integer.parseInt(numeroValores));
		titulo=getParameter("titulo");

		for (int i=0; i<N; i++) {
			StringBuffer nombrevalor=new StringBuffer("valor");
			StringBuffer nombres=new StringBuffer("nombre");
			nombrevalor.append(i); nombres.append(i);
			String valor=getParameter(nombrevalor.toString());//obtiene el valor desde el parametro HTML "valorN"
			// Converts a decimal comma so that 12,5 parses as 12.5.
			valor=(valor.replace(',','.'));//Reemplaza las , por . como separador decimal
			valores.add(valor);
			nombreValores.add(getParameter(nombres.toString()));
		} // Fin del FOR

		Torta1();
	} // Fin de INIT





	/* CREAR EL OBJETO CHART */


	private JFreeChart crearChart(PieDataset dataset) {

		JFreeChart chart=ChartFactory.createPieChart(
				titulo,
				dataset,
				true,
				true,
				false
				);
		PiePlot plot=(PiePlot)chart.getPlot();
		plot.setLabelFont(new Font("SansSerif",Font.PLAIN,12));
		// Shown when the dataset is empty, as when numeroValores is 0.
		plot.setNoDataMessage("Datos No Disponibles!!!");
		// Lets the pie stretch into an ellipse to fill the panel.
		plot.setCircular(false);
		plot.setLabelGap(0.02);      
		return chart; 
	}




	/* CREAR DATASET */

	private PieDataset crearDataset(){
		DefaultPieDataset datos=new DefaultPieDataset();
		for (int i=0; i<N;i++){    		    	
			// A repeated name replaces the earlier slice's value instead of adding a second slice.
			datos.setValue(nombreValores.get(i), new Double(valores.get(i)));    			
		}
		return datos;
	}

	

	
}
