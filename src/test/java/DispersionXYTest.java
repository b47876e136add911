/*
 * Checks that DispersionXY treats serie0 as the shared X values and uses its name as the X-axis
 * label, then plots each later series against those X values, giving one dataset series fewer than
 * numeroSeries.
 */
import static org.junit.Assert.assertEquals;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;
import org.junit.Test;

public class DispersionXYTest {

    @Test
    public void lasSeriesCompartenLaXDeLaSerieCero() {
        JFreeChart chart = PaginaPrueba.iniciar(new DispersionXY(), "numeroSeries", "4",
                "titulo", "Medidas", "serie0", "0|1|2", "nombre0", "Tiempo", "tipo0", "0",
                "serie1", "5|7", "nombre1", "A", "tipo1", "0",
                "serie2", "1,5|2|3|4", "nombre2", "B", "tipo2", "1",
                "serie3", "9|8|7", "nombre3", "C", "tipo3", "2");
        XYPlot plot = (XYPlot) chart.getPlot();
        XYDataset datos = plot.getDataset();
        assertEquals("Tiempo", plot.getDomainAxis().getLabel());
        // numeroSeries is 4, but serie0 becomes the X values, which leaves A, B and C as dataset
        // series 0 to 2.
        assertEquals(3, datos.getSeriesCount());
        assertEquals("A", datos.getSeriesKey(0));
        // La lista más corta fija el número de puntos
        assertEquals(2, datos.getItemCount(0));
        // B has four values against three X values, so it keeps three points.
        assertEquals(3, datos.getItemCount(1));
        assertEquals(1.0, datos.getXValue(1, 1), 0);
        assertEquals(2.0, datos.getYValue(1, 1), 0);
        // For series C, point 2 takes X from the third value of serie0, which is 2.
        assertEquals(2.0, datos.getXValue(2, 2), 0);
        assertEquals(1.5, datos.getYValue(1, 0), 0);
        // tipo 0, 1 y 2: líneas, puntos y ambos, en el renderer de la serie j para tipoj+1
        XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) plot.getRenderer();
        assertEquals(true, renderer.getSeriesLinesVisible(0));
        assertEquals(false, renderer.getSeriesShapesVisible(0));
        assertEquals(false, renderer.getSeriesLinesVisible(1));
        assertEquals(true, renderer.getSeriesShapesVisible(1));
        assertEquals(true, renderer.getSeriesLinesVisible(2));
        assertEquals(true, renderer.getSeriesShapesVisible(2));
    }
}
